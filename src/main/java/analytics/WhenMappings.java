/*
 * Holds the table that turns a Gender ordinal into the case number used by genderName; constants
 * without an entry read as 0, the default int.
 */
package analytics;

import app.config.Gender;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps Gender ordinals to switch cases: Man -> 1, Woman -> 2.
    static {
        int[] mapping = new int[Gender.values().length];
        try {
            mapping[Gender.Man.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Gender.Woman.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
