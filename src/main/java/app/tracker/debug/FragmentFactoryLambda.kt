/*
 * Supplies the view model factory for a fragment, asking the lazily resolved store owner first and
 * otherwise using the fragment's own default factory.
 */
package app.tracker.debug

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val factoryIndex: Int
) : () -> ViewModelProvider.Factory {

    // Falls back to the fragment's factory when the owner provides none.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner on the first call, not when this object is created.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
