package com.evrevel.love.dating.meet.friends.my.profile.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery.ImagesGalleryView
import com.google.android.material.button.MaterialButton

/**
 * Binding of the profile preview (layout fragment_my_profile_preview_profile): the close and search
 * buttons, the photos, the name and age, and the about-me, looking-for, location, sexuality and
 * relationship rows, each optional row with the group that shows or hides it.
 */
class FragmentMyProfilePreviewProfileBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnClose: ImageButton,
    @JvmField val btnSearch: MaterialButton,
    @JvmField val photos: ImagesGalleryView,
    @JvmField val tvName: TextView,
    @JvmField val tvAge: TextView,
    @JvmField val gAboutMe: Group,
    @JvmField val tvAboutMe: TextView,
    @JvmField val tvLookingFor: TextView,
    @JvmField val gLocation: Group,
    @JvmField val tvLocation: TextView,
    @JvmField val gSexuality: Group,
    @JvmField val tvSexuality: TextView,
    @JvmField val gRelation: Group,
    @JvmField val tvRelation: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfilePreviewProfileBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMyProfilePreviewProfileBinding(
                view as ConstraintLayout,
                find(R.id.btnClose),
                find(R.id.btnSearch),
                find(R.id.photos),
                find(R.id.tvName),
                find(R.id.tvAge),
                find(R.id.gAboutMe),
                find(R.id.tvAboutMe),
                find(R.id.tvLookingFor),
                find(R.id.gLocation),
                find(R.id.tvLocation),
                find(R.id.gSexuality),
                find(R.id.tvSexuality),
                find(R.id.gRelation),
                find(R.id.tvRelation),
            )
        }
    }
}
