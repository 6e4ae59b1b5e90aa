/*
 * Holds a root, an image, a progress view, a title and a MessageErrorView for layouts whose root
 * type depends on state. getRoot casts root to ScrollView when state is 2 and to ConstraintLayout
 * otherwise.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MessageErrorView;

public final class StateViewBinding implements ViewBinding {
    public final ViewGroup root;
    public final View imageView;
    public final View progressView;
    public final View titleView;
    public final View messageErrorView;
    /**
     * The five-argument constructor sets 1, the six-argument one takes any value, and only 2
     * changes getRoot's cast.
     */
    public final int state;

    /**
     * A state of 2 needs a ScrollView root and any other value a ConstraintLayout, or getRoot
     * throws ClassCastException.
     */
    public StateViewBinding(
            ViewGroup root,
            TextView titleView,
            View imageView,
            View progressView,
            View messageErrorView,
            int state
    ) {
        this.state = state;
        this.root = root;
        this.titleView = titleView;
        this.imageView = imageView;
        this.progressView = progressView;
        this.messageErrorView = messageErrorView;
    }

    public StateViewBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            ProgressBar progressView,
            TextView titleView,
            MessageErrorView messageErrorView
    ) {
        this.state = 1;
        this.root = rootView;
        this.imageView = imageView;
        this.progressView = titleView;
        this.titleView = progressView;
        this.messageErrorView = messageErrorView;
    }

    @Override
    public View getRoot() {
        // Cases 0, 1 and default all cast to ConstraintLayout; only case 2 differs.
        switch (this.state) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ScrollView) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
