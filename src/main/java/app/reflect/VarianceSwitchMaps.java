/*
 * Like KindSwitchMaps, fills a table sized to Variance.values() at class load, but with the first
 * two entries swapped.
 */
package app.reflect;

public abstract class VarianceSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps Variance ordinals to switch branch numbers.
        int[] ordinals = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[1] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[0] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) { }
        // The table holds 2 at index 0, 1 at index 1 and 3 at index 2, so a switch on ordinal 0
        // lands on branch 2.
        $EnumSwitchMapping$0 = ordinals;
    }
}
