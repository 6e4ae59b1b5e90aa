/*
 * Calls the wrapped provider and returns its owner. Every index value takes the same path.
 */
package app.profile.flow

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
    private val index: Int
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner = when (index) {
        0 -> provider()
        1 -> provider()
        else -> provider()
    }
}
