/*
 * Holds one shared EmptyContext, created when the class loads and reached through instance.
 */
package app.counter;

public final class EmptyContext implements Identity {

    public static final EmptyContext instance = new EmptyContext();
}
