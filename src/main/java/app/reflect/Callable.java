/*
 * Describes an invokable declaration: its name, parameters, type parameters, return type,
 * visibility and modifier flags, plus two ways to invoke it.
 */
package app.reflect;

import app.credentials.CredentialsException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Callable extends Annotated {
    boolean isOpen();

    Object call(Object... args);

    Visibility getVisibility();

    List getTypeParameters();

    boolean isFinal();

    TypeInfo getReturnType();

    /**
     * Map-based call variant; callers must handle its four declared checked exceptions.
     */
    Object callBy(Map args)
            throws CredentialsException, CloneNotSupportedException,
            InstantiationException, InvocationTargetException;

    boolean isAbstract();

    String getName();

    List getParameters();

    boolean isSuspend();
}
