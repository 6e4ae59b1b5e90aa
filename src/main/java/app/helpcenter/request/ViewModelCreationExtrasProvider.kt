/*
 * Supplies creation extras for a lazily resolved view model store owner. It returns the owner's
 * default extras when the owner offers a default factory, and CreationExtras.Empty otherwise. The
 * Lazy is resolved only when invoked.
 */
package app.helpcenter.request

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelCreationExtrasProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = viewModelLazy.value
        val factory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if ((factory != null)) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
