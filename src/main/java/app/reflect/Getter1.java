/*
 * One-argument getter that combines GetterBase with Function1; Property1.getGetter returns it.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Getter1 extends GetterBase, Function1 {
}
