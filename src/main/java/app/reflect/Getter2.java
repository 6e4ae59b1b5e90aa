/*
 * Two-argument getter that combines GetterBase with Function2; Property2.getGetter returns it.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Getter2 extends GetterBase, Function2 {
}
