/*
 * Exposes one SpacingSpec, created once at class load and shared.
 */
package app.chat.config;

import app.ui.spacing.SpacingSpec;

public abstract class ChatConfig {

    public static final SpacingSpec SPACING = new SpacingSpec(7);

}
