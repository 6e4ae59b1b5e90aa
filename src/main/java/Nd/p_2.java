/*
 * Contract for one lookup by name and location, plus a listing by kind with a name filter.
 */
package Nd;

import java.util.Collection;

public interface p_2 {
    ed.h d(Dd.f name, md.b_2 location);

    Collection f(f kind, Oc.b_2 nameFilter);
}
