/*
 * Supplies ViewModel creation extras from a lazily resolved owner: its default extras when it has
 * a default factory, otherwise empty extras.
 */
package editor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    /**
     * Reading lazyOwner.value here resolves the owner on first use.
     */
    override fun invoke(): CreationExtras = lazyOwner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
