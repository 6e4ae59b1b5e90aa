/*
 * Property read with no argument through get, which also exposes its Getter0 and a delegate.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Property0 extends KProperty, Function0 {
    Object get();

    Getter0 getGetter();

    Object getDelegate();
}
