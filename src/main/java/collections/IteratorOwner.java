package collections;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list that the app's Java code reads.
 */
public final class IteratorOwner {
    private IteratorOwner() {
    }

    /** An empty, read-only list. */
    @SuppressWarnings("rawtypes")
    public static final List empty = Collections.emptyList();
}
