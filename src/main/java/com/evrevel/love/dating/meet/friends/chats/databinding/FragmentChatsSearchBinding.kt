package com.evrevel.love.dating.meet.friends.chats.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.chats.R

/**
 * Binding of the chats search (layout fragment_chats_search): back, the query field and its clear
 * button, the chats, the initial and no-result panels and the error panel.
 */
class FragmentChatsSearchBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnBack: ImageButton,
    @JvmField val btnClear: ImageButton,
    @JvmField val etQuery: EditText,
    @JvmField val rvChats: RecyclerView,
    @JvmField val vgError: InfoErrorView,
    @JvmField val vgInitial: TextView,
    @JvmField val vgNoResult: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentChatsSearchBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentChatsSearchBinding(
                view as ConstraintLayout,
                find(R.id.btnBack),
                find(R.id.btnClear),
                find(R.id.etQuery),
                find(R.id.rvChats),
                find(R.id.vgError),
                find(R.id.vgInitial),
                find(R.id.vgNoResult),
            )
        }
    }
}
