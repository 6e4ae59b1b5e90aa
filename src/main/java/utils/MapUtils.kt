package utils

/**
 * The entries of this map whose value is not null, in their original order.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> =
    filterValues { it != null } as Map<K, V>
