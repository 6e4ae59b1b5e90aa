package app.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R

/**
 * Binding of a user tile (layout item_user): the photo, the online mark, the name and the chat
 * button. variant tells which adapter bound it.
 */
class ContactRowBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnChat: ImageButton,
    @JvmField val avatar: ImageView,
    @JvmField val ivOnline: ImageView,
    @JvmField val tvName: TextView,
    @JvmField val variant: Int,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the layout lacks. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContactRowBinding {
            val view = inflater.inflate(R.layout.item_user, parent, false)
            if (attachToParent) parent?.addView(view)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ContactRowBinding(view as FrameLayout, find(R.id.btnChat), find(R.id.ivAvatar), find(R.id.ivOnline), find(R.id.tvName), 1)
        }
    }
}
