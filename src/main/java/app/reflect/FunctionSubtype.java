/*
 * Memberless subtype of FunctionInfo; both setter interfaces extend it, and
 * MutableProperty.getSetter returns it.
 */
package app.reflect;

public interface FunctionSubtype extends FunctionInfo {
}
