/*
 * One-argument setter combining FunctionSubtype with Function1; MutableProperty0 returns it.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Setter1 extends FunctionSubtype, Function1 {
}
