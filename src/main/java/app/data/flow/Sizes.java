/*
 * Two shared SpacingSpec constants, created once when the class loads from the values 11 and 12.
 */
package app.data.flow;

import app.ui.spacing.SpacingSpec;

public abstract class Sizes {
    public static final SpacingSpec SHORT_TIMEOUT;
    public static final SpacingSpec LONG_TIMEOUT;

    static {
        SHORT_TIMEOUT = new SpacingSpec(11);
        LONG_TIMEOUT = new SpacingSpec(12);
    }
}
