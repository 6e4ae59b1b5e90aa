package app.tracker2;

import coroutine.context.Continuation;
import device.DeviceInfoCollector;
import suspension.Continuation2;

/**
 * Resume frame for DeviceInfoCollector.syncProfile. The stepOne and stepTwo fields carry state
 * between suspension points.
 */
public final class ProfileSyncContinuation extends Continuation2 {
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
        return this.owner.syncProfile(this);
    }
}
