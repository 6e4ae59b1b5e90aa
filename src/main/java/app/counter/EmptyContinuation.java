/*
 * Holds one shared EmptyContinuation, created at class load and reached through instance.
 */
package app.counter;

public final class EmptyContinuation implements Identity {

    public static final EmptyContinuation instance = new EmptyContinuation();
}
