/*
 * KProperty that also exposes a setter, typed as FunctionSubtype.
 */
package app.reflect;

public interface MutableProperty extends KProperty {
    FunctionSubtype getSetter();
}
