/*
 * Base for singletons that return an int from a(); toString prints the simple class name.
 */
package Nd;

public abstract class d {
    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    public abstract int a();
}
