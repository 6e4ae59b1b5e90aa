/*
 * Wraps one mutable raw HashMap, which stays null until something assigns it.
 */
package app.cache;

import java.util.HashMap;

public final class CacheHolder {
    public HashMap cache;
}
