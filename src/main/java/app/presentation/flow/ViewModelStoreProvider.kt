/*
 * Returns the owner's view model store for key 0, and its default creation extras for any other
 * key.
 */
package app.presentation.flow

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(
    private val owner: ComponentActivity,
    val key: Int
) : () -> Any {

    override fun invoke(): Any = when (key) {
        0 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
