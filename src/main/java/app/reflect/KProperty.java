/*
 * Property view of Callable that adds const and lateinit flags.
 */
package app.reflect;

public interface KProperty extends Callable {
    boolean isConst();

    boolean isLateinit();
}
