package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * A screen's view model factory: each view model class maps to the provider (javax.inject.Provider)
 * that builds it. A class that is not in the map, nor a supertype of one that is, cannot be created
 * here.
 */
class CreatorFactory(private val creators: Map<out Class<*>, *>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        return (creator as Provider<*>).get() as T
    }
}
