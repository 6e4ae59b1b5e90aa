/*
 * Holds references to the views of a chat screen layout as public final fields: toolbars, buttons,
 * avatar, message input and list, an error view, expanded and minimized profile views, and two
 * panels. The constructor only stores the nineteen references it is given, without checking them,
 * and getRoot returns swipeInterceptor. Two of the fields are nested binding objects rather than
 * Views.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView;
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.ExpandedProfileView;
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MinimizedProfileView;
import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import onboarding.FrameLayoutBinding;

public final class ChatBinding implements ViewBinding {
    /**
     * This is also the view getRoot returns, so it stands for the whole layout.
     */
    public final SwipeInterceptorView swipeInterceptor;
    public final AppBarLayout appBar;
    public final MaterialButton actionButton;
    public final ImageButton backButton;
    public final ImageView avatar;
    public final ImageButton moreButton;
    public final View divider;
    public final TextInputEditText messageInput;
    public final RecyclerView messageList;
    public final MaterialToolbar toolbar;
    public final MaterialToolbar secondaryToolbar;
    public final TextView titleText;
    public final InfoErrorView errorView;
    public final ExpandedProfileView expandedProfile;
    /**
     * content and header hold nested binding objects, not Views, so their views are reached one
     * level down through them.
     */
    public final ShimmerSectionBinding content;
    public final FrameLayoutBinding header;
    public final MinimizedProfileView minimizedProfile;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;

    /**
     * Parameters map one to one onto the fields in the same order. Several share a type (two
     * ImageButtons, two MaterialToolbars, two LinearLayouts), so swapped arguments still compile.
     * No argument is checked for null.
     */
    public ChatBinding(
            SwipeInterceptorView swipeInterceptor,
            AppBarLayout appBar,
            MaterialButton actionButton,
            ImageButton backButton,
            ImageView avatar,
            ImageButton moreButton,
            View divider,
            TextInputEditText messageInput,
            RecyclerView messageList,
            MaterialToolbar toolbar,
            MaterialToolbar secondaryToolbar,
            TextView titleText,
            InfoErrorView errorView,
            ExpandedProfileView expandedProfile,
            ShimmerSectionBinding content,
            FrameLayoutBinding header,
            MinimizedProfileView minimizedProfile,
            LinearLayout topPanel,
            LinearLayout bottomPanel
    ) {
        this.swipeInterceptor = swipeInterceptor;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.avatar = avatar;
        this.moreButton = moreButton;
        this.divider = divider;
        this.messageInput = messageInput;
        this.messageList = messageList;
        this.toolbar = toolbar;
        this.secondaryToolbar = secondaryToolbar;
        this.titleText = titleText;
        this.errorView = errorView;
        this.expandedProfile = expandedProfile;
        this.content = content;
        this.header = header;
        this.minimizedProfile = minimizedProfile;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Returns the first constructor argument unchanged, so it is null only if the caller passed
     * null.
     */
    @Override
    public View getRoot() {
        return swipeInterceptor;
    }
}
