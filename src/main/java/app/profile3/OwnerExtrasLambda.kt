/*
 * Supplies CreationExtras to ViewModelLazy: it resolves the shared owner on each call and returns
 * that owner's default extras when it has a default factory, else CreationExtras.Empty.
 */
package app.profile3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val value = viewModelLazy.value
        return if (value is HasDefaultViewModelProviderFactory) value.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
