/*
 * Holds direct references to the views of a card-stack screen: a ConstraintLayout root, rewind,
 * like and pass buttons, a progress bar, the CardStackView, a title, a nested shimmer placeholder
 * binding, an error view and a content layout. The constructor only stores what it is given, and
 * getRoot hands back the root so callers can attach the whole screen.
 */
package app.cardstack;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding implements ViewBinding {
    public final MaterialButton likeButton;
    public final LinearLayout contentLayout;
    public final CardStackView cardStack;
    public final InfoErrorView errorView;
    public final ImageButton passButton;
    public final ShimmerLayoutBinding shimmerLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout root;
    public final ImageButton rewindButton;
    public final TextView titleText;

    /**
     * Arguments are stored by position, and their order (root, rewind, like, pass, progress,
     * stack, title, shimmer, error, content) differs from the field order, so callers must follow
     * this signature rather than the field list.
     */
    public CardStackBinding(ConstraintLayout constraintLayout, ImageButton imageButton, MaterialButton materialButton, ImageButton imageButton2, ProgressBar progressBar, CardStackView cardStackView, TextView textView, ShimmerLayoutBinding shimmerLayoutBinding, InfoErrorView infoErrorView, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.rewindButton = imageButton;
        this.likeButton = materialButton;
        this.passButton = imageButton2;
        this.progressBar = progressBar;
        this.cardStack = cardStackView;
        this.titleText = textView;
        this.shimmerLayout = shimmerLayoutBinding;
        this.errorView = infoErrorView;
        this.contentLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
