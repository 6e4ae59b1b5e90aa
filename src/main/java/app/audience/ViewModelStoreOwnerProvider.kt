package app.audience

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(
    private val provider: Function0<*>,
    private val index: Int,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The provider must return a ViewModelStoreOwner, whatever the index. (Indices 12 and 13 were
     * two library lambdas merged in under names that no library has; no caller uses them.)
     */
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
