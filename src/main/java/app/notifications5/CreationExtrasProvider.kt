/*
 * Supplies view-model creation extras on demand. Each invoke reads the lazy owner, so the owner is
 * resolved no earlier than the first call. It returns the owner's default extras, or Empty when
 * the owner is null or offers no default factory.
 */
package app.notifications5

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Берёт CreationExtras у владельца, если он их предоставляет, иначе пустые.
 */
class CreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
               else CreationExtras.Empty
    }
}
