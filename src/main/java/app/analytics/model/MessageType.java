/*
 * Four message kinds with fixed int codes 0 to 3; getNumber returns the code passed to the
 * constructor.
 */
package app.analytics.model;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() { return number; }
}
