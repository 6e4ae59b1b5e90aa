package delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import storage.StateStorage

/**
 * A property whose value is a flow kept in [storage] under the owner's class and the property's
 * name, so a new owner of the same class sees the value the last one left; [initial] gives the
 * value when the storage has none yet.
 */
class ObservableDelegate<T>(
    private val storage: StateStorage,
    private val initial: () -> T,
) : ReadOnlyProperty<Any, MutableStateFlow<T>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableStateFlow<T> =
        storage.flow(thisRef.javaClass.name + "." + property.name, initial)
}
