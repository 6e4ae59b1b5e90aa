package androidx.fragment.app;

import java.util.UUID;

/**
 * The app's R8-merged helper under this package: i makes a fresh random id, the text of a new UUID
 * (the question and option lists' item ids). The argument is the Kotlin null-check message of the
 * merged expression ("toString(...)") and is not read.
 */
public final class j_2 {

    private j_2() {
    }

    public static String i(String message) {
        return UUID.randomUUID().toString();
    }
}
