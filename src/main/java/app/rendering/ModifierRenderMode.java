/*
 * Three constants, where RENDER_OPEN_OVERRIDE combines the other two as one value rather than as a
 * pair of flags.
 */
package app.rendering;

public enum ModifierRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
