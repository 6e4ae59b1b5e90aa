/*
 * Returns the owner's ViewModelStore; the first call resolves the lazy, and a value that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package app.audience

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    private val owner: Lazy<*>,
    private val index: Int,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
