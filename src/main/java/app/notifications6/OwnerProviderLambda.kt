/*
 * Forwards each call to the wrapped provider, so a lazy can resolve the ViewModelStoreOwner on
 * demand.
 */
package app.notifications6

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderLambda(
    val provider: () -> ViewModelStoreOwner,
    val index: Int
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
