/*
 * Immutable holder that wraps a single Kotlin zero-argument function value.
 */
package R;

import kotlin.jvm.functions.Function0;

public final class ValueHolder {
   public final Function0 value;

   public ValueHolder(Function0 value) {
      this.value = value;
   }
}
