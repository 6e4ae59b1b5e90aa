/*
 * Property usable as a two-argument Function2 that exposes a Getter2.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Property2 extends KProperty, Function2 {
    Getter2 getGetter();
}
