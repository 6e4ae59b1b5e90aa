/*
 * Plain three-value enum with no fields or methods; each value is just its identity and ordinal.
 */
package app.rendering;

public enum RenderMode {
    PRETTY,
    DEBUG,
    NONE
}
