package app.flow

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment(@LayoutRes layoutId: Int): Fragment(layoutId) {
    abstract fun createViewBinding(): ViewBinding

    open fun onViewCreatedHook() = Unit

    /**
     * The hook runs before any subclass code that follows its own super.onViewCreated call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedHook()
    }
}
