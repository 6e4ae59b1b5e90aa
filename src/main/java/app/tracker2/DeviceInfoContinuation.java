/*
 * Resumption state for DeviceInfoCollector.collectDeviceData: when resumed it saves the incoming
 * value, sets the sign bit of state and calls collectDeviceData with itself. The eight text and
 * four number fields are neither read nor written here; they are left for collectDeviceData to
 * use.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import app.device.DeviceInfoCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceInfoContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public String thirdText;
    public Integer firstNumber;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public Integer secondNumber;
    public Integer thirdNumber;
    public String seventhText;
    public Integer fourthNumber;
    public String eighthText;
    public Object result;
    public int state;
    public final DeviceInfoCollector owner;

    public DeviceInfoContinuation(DeviceInfoCollector deviceInfoCollector, Continuation continuation) {
        super(continuation);
        this.owner = deviceInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectDeviceData(this);
    }
}
