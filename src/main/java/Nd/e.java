/*
 * Immutable pair of an int and a string, both set once in the constructor.
 */
package Nd;

public final class e {
    public final int a;
    public final String b;

    public e(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
