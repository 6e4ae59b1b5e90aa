/*
 * Singleton whose a() always returns zero, unlike the computed mask in b_2.
 */
package Nd;

public final class c_2 extends d {
    public static final c_2 a = new c_2();

    @Override
    public final int a() {
        return 0;
    }
}
