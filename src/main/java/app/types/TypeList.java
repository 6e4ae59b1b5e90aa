/*
 * Immutable linked node holding one TypeElement plus the following node, both fixed at
 * construction.
 */
package app.types;

import types.TypeElement;

public final class TypeList {
    public final TypeElement value;
    public final TypeList next;
    public TypeList(TypeElement value, TypeList next) {
        this.value = value;
        this.next = next;
    }
}
