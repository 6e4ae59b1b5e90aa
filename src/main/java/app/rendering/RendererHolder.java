/*
 * Stateless class exposing one shared instance, DEFAULT, created when the class initialises.
 */
package app.rendering;

public final class RendererHolder {

    public static final RendererHolder DEFAULT = new RendererHolder();
}
