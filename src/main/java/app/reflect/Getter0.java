/*
 * Zero-argument getter that combines GetterBase with Function0; Property0.getGetter returns it.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Getter0 extends GetterBase, Function0 {
}
