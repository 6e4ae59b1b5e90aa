/*
 * Property read from one argument through get, with a Getter1 for that access.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Property1 extends KProperty, Function1 {
    Getter1 getGetter();

    Object get(Object o);
}
