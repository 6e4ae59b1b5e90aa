/*
 * Resolves the lazy owner as a ViewModelStoreOwner and returns its default creation extras when it
 * supplies a default factory, otherwise CreationExtras.Empty.
 */
package app.signup3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(private val owner: Lazy<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = this.owner.value as ViewModelStoreOwner
        return (if (owner is HasDefaultViewModelProviderFactory) owner else null)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
