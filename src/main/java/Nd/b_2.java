/*
 * Singleton whose a() returns a mask computed once at class load: the bits of f.k that are set in
 * neither f.i nor f.j.
 */
package Nd;

public final class b_2 extends d {
    public static final b_2 a = new b_2();
    public static final int b;

    static {
        l_2 c = f.c;
        c.getClass();
        int k = f.k;
        c.getClass();
        int i = f.i;
        c.getClass();
        b = ~(f.j | i) & k;
    }

    @Override
    public final int a() {
        return b;
    }
}
