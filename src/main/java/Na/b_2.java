/*
 * Carries saved locals for a call into the owner's b method; resuming stores the result in i, sets
 * the top bit of k and re-enters b with this object.
 */
package Na;

import java.util.Iterator;
import java.util.Map;

public final class b_2 extends Gc.c_2 {
    public Map b;
    public Iterator c;
    public d d;
    public qe.a_2 f;
    public Map g;
    public Object h;
    public Object i;
    public int k;
    public final c_2 j;

    public b_2(c_2 owner, Ec.d continuation) {
        super(continuation);
        j = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        k |= Integer.MIN_VALUE;
        return j.b(this);
    }
}
