/*
 * Extends Callable with function modifier flags (inline, external, infix, operator) and redeclares
 * isSuspend.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionInfo extends Callable, Function {
    boolean isInline();

    boolean isExternal();

    boolean isInfix();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
