/*
 * Binds the app activity's layout by finding three required child views under a ConstraintLayout
 * root; inflate builds the layout without a parent and then binds it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.R

/**
 * The views of R.layout.activity_app: the host container, the banner slot and the interstitial
 * loading overlay.
 */
class ActivityAppBinding(
    private val root: ConstraintLayout,
    val hostFragmentContainer: FragmentContainerView,
    val adBanner: FrameLayout,
    val vgInterLoading: FrameLayout,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /**
         * With no parent and attachToRoot false, the returned root is not attached anywhere, so
         * the caller must set it as the content view.
         */
        fun inflate(inflater: LayoutInflater): ActivityAppBinding = bind(inflater.inflate(R.layout.activity_app, null, false))

        /**
         * Throws NullPointerException through !! if any of the three ids is missing, and
         * ClassCastException if the view is not a ConstraintLayout.
         */
        fun bind(view: View): ActivityAppBinding = ActivityAppBinding(
            view as ConstraintLayout,
            view.findViewById<FragmentContainerView>(R.id.hostFragmentContainer)!!,
            view.findViewById<FrameLayout>(R.id.adBanner)!!,
            view.findViewById<FrameLayout>(R.id.vgInterLoading)!!,
        )
    }
}
