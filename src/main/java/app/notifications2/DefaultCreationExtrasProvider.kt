/*
 * Resolves the lazy owner only when invoked. It returns that owner's default creation extras if it
 * provides a default factory, or empty extras otherwise.
 */
package app.notifications2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(
    private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras = ownerProducer.value.let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty }
}
