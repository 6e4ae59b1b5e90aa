/*
 * Holds typed references to the views the chat screen's code reaches, all resolved once from an
 * already inflated SwipeInterceptorView root. bind looks each id up in argument order through a
 * local helper that throws with the resource name of a missing id. It wraps the divider and
 * scroll-down FrameLayouts in FrameLayoutBinding objects rather than exposing them raw. The fields
 * are read-only, so the binding reflects one inflation, and a new inflation needs a new bind call.
 */
package com.evrevel.love.dating.meet.friends.chat.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.ExpandedProfileView
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MinimizedProfileView
import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import onboarding.FrameLayoutBinding

/**
 * Binding of the chat screen (layout fragment_chat): the app bar with the collapsing profile and
 * the toolbar, the message list with its scroll-down button and new-message count, the input row,
 * the two out-of-credits panels, the error view and the loading overlay.
 */
class FragmentChatBinding(
    @JvmField val root: SwipeInterceptorView,
    @JvmField val appbar2: AppBarLayout,
    @JvmField val btnContinueToUnblockInput: MaterialButton,
    @JvmField val btnPicker: ImageButton,
    @JvmField val btnScrollToBottom: ImageButton,
    @JvmField val btnSend: ImageButton,
    @JvmField val divider: FrameLayoutBinding,
    @JvmField val expandedProfile: ExpandedProfileView,
    @JvmField val messageInput: TextInputEditText,
    @JvmField val messageList: RecyclerView,
    @JvmField val minimizedProfile: MinimizedProfileView,
    @JvmField val scrollDownLayout: FrameLayoutBinding,
    @JvmField val tCollapsing: MaterialToolbar,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val tvNewMessageCount: TextView,
    @JvmField val vgError: InfoErrorView,
    @JvmField val vgOutOfCredits: ViewGroup,
    @JvmField val vgOutOfCreditsV2: ViewGroup,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentChatBinding {
            // T is inferred from the constructor parameter each call fills, and the cast to it
            // happens at that argument. An id that names a view of another type therefore throws
            // ClassCastException there, not inside find.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the root cast runs before any lookup. When
            // several ids are absent, the exception names the first one in this list, starting
            // with appbar2.
            return FragmentChatBinding(
                view as SwipeInterceptorView,
                find(R.id.appbar2),
                find(R.id.btnContinueToUnblockInput),
                find(R.id.btnPicker),
                find(R.id.btnScrollToBottom),
                find(R.id.btnSend),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.divider)),
                find(R.id.expandedProfile),
                find(R.id.messageInput),
                find(R.id.messageList),
                find(R.id.minimizedProfile),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.scrollDownLayout)),
                find(R.id.tCollapsing),
                find(R.id.toolbar),
                find(R.id.tvNewMessageCount),
                find(R.id.vgError),
                find(R.id.vgOutOfCredits),
                find(R.id.vgOutOfCreditsV2),
            )
        }
    }
}
