package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * A fragment's view-binding property: the binding is made on first read while the view exists and
 * is dropped when the view is destroyed, after [onViewDestroyed] has seen it.
 */
object FragmentBinder {

    /** [viewBinder] gets the fragment and returns its binding. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment, T : ViewBinding> create(
        fragment: F,
        viewBinder: (F) -> Any,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.viewBinding({ owner: F -> viewBinder(owner) as T }, onViewDestroyed)

    /** [viewBinder] gets the fragment's root view. */
    @JvmName("createFromView")
    fun <F : Fragment, T : ViewBinding> create(
        fragment: F,
        viewBinder: (View) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.viewBinding(viewBinder, { owner: F -> owner.requireView() }, onViewDestroyed)
}
