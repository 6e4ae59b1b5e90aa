/*
 * Resumption state for DeviceInfoCollector.collect: a resume stores the value in result, sets the
 * sign bit of state to mark the re-entry, and calls collect with this object; stepOne and stepTwo
 * are untouched here.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import app.device.DeviceInfoCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuation extends ContinuationImpl {
    public DeviceInfoCollector stepOne;
    public DeviceInfoCollector stepTwo;
    public Object result;
    public int state;
    public final DeviceInfoCollector owner;

    public ProfileSyncContinuation(DeviceInfoCollector deviceInfoCollector, Continuation continuation) {
        super(continuation);
        this.owner = deviceInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
