package storage

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps observable values by key for as long as it lives: everyone asking for one key gets the
 * same flow, and the first one asking sets its starting value.
 */
class StateStorage {

    private val flows = HashMap<String, MutableStateFlow<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> flow(key: String, initial: () -> T): MutableStateFlow<T> =
        flows.getOrPut(key) { MutableStateFlow(initial()) } as MutableStateFlow<T>
}
