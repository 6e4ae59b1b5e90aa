/*
 * Stand-in for the card-stack library CardStackView (com.yuyakaido.android:card-stack-view),
 * which the registry does not serve: a RecyclerView whose CardStackLayoutManager shows the top
 * card; swipe takes it away.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Takes the top card away as the layout manager's swipe setting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipeTopCard();
        }
    }
}
