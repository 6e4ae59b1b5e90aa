/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(private val fragment: Fragment, private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
