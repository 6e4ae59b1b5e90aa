package R;

import functions.ZeroArgFunction;

public final class ValueHolder {
   /**
    * Holds a zero-argument function; this class never calls it.
    */
   public final ZeroArgFunction value;

   public ValueHolder(ZeroArgFunction value) {
      this.value = value;
   }
}
