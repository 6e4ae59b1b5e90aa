/*
 * Singleton o_2 whose three set getters all return the same shared set A_2.b, and which keeps no
 * state of its own.
 */
package Nd;

import Bc.A_2;

import java.util.Set;

public final class m_2 extends o_2 {
    public static final m_2 b = new m_2();

    @Override
    public final Set a() {
        return A_2.b;
    }

    @Override
    public final Set c() {
        return A_2.b;
    }

    @Override
    public final Set g() {
        return A_2.b;
    }
}
