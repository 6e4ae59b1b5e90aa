package app.audience

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(
    private val provider: Function0<*>,
    private val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * index selects the behaviour. Any index other than 12 or 13 requires the provider to return a
     * ViewModelStoreOwner.
     */
    override fun invoke(): Any? = when (index) {
        12 -> {
            val value = provider.invoke() as Nd.n_2
            if (value is Nd.j_2) value.h() else value
        }
        13 -> Bc.q_2.V0(provider.invoke() as Iterable<*>)
        else -> provider.invoke() as ViewModelStoreOwner
    }
}
