/*
 * Supplies CreationExtras for ViewModelLazy. Each call resolves the shared owner and returns its
 * default extras when it provides a default factory, or CreationExtras.Empty otherwise.
 */
package app.debug

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasFactory != null) {
            return hasFactory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
