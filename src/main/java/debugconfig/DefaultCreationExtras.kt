/*
 * Supplies CreationExtras for a view model from an owner that is resolved lazily.
 */
package debugconfig

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading the lazy value resolves the owner now. A null owner, or one without default
        // extras, gets CreationExtras.Empty.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
