/*
 * Two-argument setter combining FunctionSubtype with Function2; MutableProperty1 returns it.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Setter2 extends FunctionSubtype, Function2 {
}
