package app.flow

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment(@LayoutRes layoutId: Int): Fragment(layoutId) {
    /** Screens without a binding of their own get one whose root is the fragment's view. */
    open fun createViewBinding(): ViewBinding = ViewBinding { requireView() }

    open fun onViewCreatedHook() = Unit

    /**
     * The hook runs before any subclass code that follows its own super.onViewCreated call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedHook()
    }
}
