/*
 * Builds, once at class load, an int table with one slot per LoadMode constant; slot 0 is set to 1
 * and every other slot stays 0.
 */
package app.profile;

import app.safety.LoadMode;

public abstract class ModeSwitchMap {
    // Switch table over LoadMode ordinals.
    public static final int[] $SwitchMap$safety$LoadMode;

    static {
        int[] mapping = new int[LoadMode.values().length];
        // If the Name constant is missing at run time, the NoSuchFieldError is swallowed and slot
        // 0 stays 0.
        try {
            LoadMode mode = LoadMode.Name;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$safety$LoadMode = mapping;
    }
}
