/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner, serving as the factory producer
 * for the fragment's view model.
 */
package app.profile2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryLambda(
    val fragment: Fragment,
    val ownerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        // Owners without a default factory fall back to the given fragment's own default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
