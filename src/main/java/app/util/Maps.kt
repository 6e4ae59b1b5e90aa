package app.util

/**
 * An insertion-ordered mutable map sized so that [expectedSize] entries fit without a rehash (the
 * capacity a component's map of creators is built with).
 */
fun <K, V> createMap(expectedSize: Int): MutableMap<K, V> =
    LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt())
