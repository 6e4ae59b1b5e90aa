/*
 * Extends p_2 with three set getters and two collection lookups by name and location.
 */
package Nd;

import java.util.Collection;
import java.util.Set;

public interface n_2 extends p_2 {
    l_2 a_5 = l_2.a;

    Set a();

    Collection b(Dd.f name, md.b_2 location);

    Set c();

    Collection e(Dd.f name, md.b_2 location);

    Set g();
}
