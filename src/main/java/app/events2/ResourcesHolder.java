/*
 * Holds one shared SpacingSpec, created once with the argument 10.
 */
package app.events2;

import app.ui.spacing.SpacingSpec;

public abstract class ResourcesHolder {
   public static final SpacingSpec spec = new SpacingSpec(10);
}
