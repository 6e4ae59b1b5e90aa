/*
 * Returns the owner's default creation extras when it provides a default factory, and
 * CreationExtras.Empty otherwise; reading the value resolves the lazy owner.
 */
package app.audience

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val owner: Lazy<*>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val value = owner.value as ViewModelStoreOwner
        val factory = value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
