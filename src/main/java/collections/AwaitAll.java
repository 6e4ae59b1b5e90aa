package collections;

import java.util.Arrays;
import java.util.List;

/**
 * Lists over arrays, under the names the app's Java code calls them by.
 */
public final class AwaitAll {
    private AwaitAll() {
    }

    /** A fixed-size list backed by the array, in the array's order. */
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    /** The array's elements as a list, in order; an empty array gives an empty list. */
    public static <T> List<T> listOf(T[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : java.util.Collections.<T>emptyList();
    }
}
