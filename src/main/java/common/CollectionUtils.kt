package common

import dagger.internal.DaggerCollections

/** Collections sized for the entries a component puts in them. */
object CollectionUtils {

    /** An empty insertion-ordered map that holds [expectedSize] entries without growing. */
    fun <K, V> newMapWithExpectedSize(expectedSize: Int): MutableMap<K, V> =
        DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize)
}
