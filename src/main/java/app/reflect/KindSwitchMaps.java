/*
 * Builds a lookup table once, at class load, sized to the number of Variance constants and meant
 * for switches keyed by ordinal.
 */
package app.reflect;

public abstract class KindSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps Variance ordinals to switch branch numbers.
        int[] ordinals = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) { }
        // The resulting table holds 1 at index 0, 2 at index 1 and 3 at index 2, and any further
        // slots stay 0.
        $EnumSwitchMapping$0 = ordinals;
    }
}
