/*
 * Holds one shared SpacingSpec, created once with the argument 9.
 */
package app.complaint.reasons;

import app.ui.spacing.SpacingSpec;

public abstract class ReasonsHolder {
   public static final SpacingSpec spec = new SpacingSpec(9);
}
