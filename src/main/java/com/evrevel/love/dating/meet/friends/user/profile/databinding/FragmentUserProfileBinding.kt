/*
 * Binds another user's profile layout by id: the root ConstraintLayout, four image buttons, the
 * backgrounds, the info and gallery views, and the included shimmer layout. Lookups run in
 * constructor argument order, and the first id that cannot be found stops binding.
 */
package com.evrevel.love.dating.meet.friends.user.profile.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.profile.user.ProfileInfoView
import com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery.ImagesGalleryView
import com.evrevel.love.dating.meet.friends.user.profile.R
import onboarding.FrameLayoutBinding

/**
 * Binding of another user's profile screen (layout fragment_user_profile): the photo pager and
 * its backgrounds, the buttons, the info block and the loading shimmer.
 */
class FragmentUserProfileBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnChat: ImageButton,
    @JvmField val btnClose: ImageButton,
    @JvmField val btnComplaint: ImageButton,
    @JvmField val btnLike: ImageButton,
    @JvmField val gradient: View,
    @JvmField val imageView: ImageView,
    @JvmField val infoView: ProfileInfoView,
    @JvmField val mediaRecyclerViewTopBackground: View,
    @JvmField val photoGallery: ImagesGalleryView,
    @JvmField val shimmer: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentUserProfileBinding {
            // The NullPointerException carries the resource name of the missing id, so the message
            // shows which view the layout lacks.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated in order, so ids are checked from btnChat down to shimmer.
            // The shimmer is an included layout: its FrameLayout is found by id and then bound by
            // FrameLayoutBinding.bind.
            return FragmentUserProfileBinding(
                view as ConstraintLayout,
                find(R.id.btnChat),
                find(R.id.btnClose),
                find(R.id.btnComplaint),
                find(R.id.btnLike),
                find(R.id.gradient),
                find(R.id.imageView),
                find(R.id.infoView),
                find(R.id.mediaRecyclerViewTopBackground),
                find(R.id.photoGallery),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.shimmer)),
            )
        }
    }
}
