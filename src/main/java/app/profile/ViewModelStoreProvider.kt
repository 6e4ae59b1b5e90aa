/*
 * Returns either creation extras or the view model store of a lazily resolved owner, picked by
 * type; the result is typed Any, so callers must cast it.
 */
package app.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>, val type: Int) : () -> Any {

    override fun invoke(): Any {
        // Types 11, 13, 15 and 17 supply creation extras, all others the view model store
        when (type) {
            11,
            13,
            15,
            17 -> {
                val lazy = owner.value
                // As in CreationExtrasProvider, owners without a default factory give
                // CreationExtras.Empty.
                return (lazy as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            else -> {
                return owner.value.viewModelStore
            }
        }
    }
}
