package lists

import java.util.Collections

/** Fixed sets that a component builds from its bindings, as Dagger's SetBuilder does. */
object ItemList {

    /** The [items], in the order given, as a read-only set sized for [expectedSize]. */
    fun <T> of(expectedSize: Int, vararg items: T): Set<T> {
        val set = LinkedHashSet<T>(maxOf(expectedSize, items.size) * 4 / 3 + 1)
        items.forEach { set.add(it) }
        return Collections.unmodifiableSet(set)
    }
}
