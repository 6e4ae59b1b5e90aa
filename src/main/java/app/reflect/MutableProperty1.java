/*
 * Writable form of Property1 that narrows getSetter to the two-argument Setter2.
 */
package app.reflect;

public interface MutableProperty1 extends Property1, MutableProperty {
    Setter2 getSetter();
}
