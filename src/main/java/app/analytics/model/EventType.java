/*
 * Three record kinds, each with a fixed int code from 0 to 2 that getNumber returns for
 * NumberedEnum.
 */
package app.analytics.model;

import proto.NumberedEnum;

public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() { return number; }
}
