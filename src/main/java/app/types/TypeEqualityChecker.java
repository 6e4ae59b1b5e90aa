/*
 * Single-method check of whether two TypeConstructorRef values count as equal.
 */
package app.types;

import types.TypeConstructorRef;

public interface TypeEqualityChecker {
    boolean equalTypes(TypeConstructorRef first, TypeConstructorRef second);
}
