/*
 * Builds a table once, at class load, that maps Variance ordinals 0, 1 and 2 to the case numbers
 * 1, 2 and 3 that switches use.
 */
package app.variance;

import app.reflect.Variance;

public abstract class VarianceSwitchMap {
    // Ordinal lookup table used by switches over Variance.
    public static final int[] $SwitchMap$app$reflect$Variance;

    static {
        // Sized by the number of Variance values; a slot stays 0 if its write is skipped by a
        // caught NoSuchFieldError.
        int[] mapping = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$reflect$Variance = mapping;
    }
}
