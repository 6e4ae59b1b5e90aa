/*
 * Writable form of Property0: set takes the new value, and getSetter narrows to Setter1.
 */
package app.reflect;

public interface MutableProperty0 extends Property0, MutableProperty {
    void set(Object o);

    Setter1 getSetter();
}
