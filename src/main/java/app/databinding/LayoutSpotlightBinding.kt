package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.R

/** Binding of the spotlight popup's content (layout layout_spotlight), merged into its parent. */
class LayoutSpotlightBinding(@JvmField val root: ViewGroup) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** The layout is a merge, so it is always attached to parent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutSpotlightBinding {
            inflater.inflate(R.layout.layout_spotlight, parent)
            return LayoutSpotlightBinding(parent)
        }
    }
}
