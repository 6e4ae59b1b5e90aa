/*
 * Four platform values, UNKNOWN_OS to WEB, coded 0 to 3 and exposed through getNumber.
 */
package app.analytics.model;

import proto.NumberedEnum;

public enum OsType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    OsType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() { return number; }
}
