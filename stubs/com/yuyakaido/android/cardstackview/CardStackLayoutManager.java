/*
 * Stand-in for the card-stack library CardStackView (com.yuyakaido.android:card-stack-view),
 * which the registry does not serve. It shows the top card over the whole view and takes it away
 * when CardStackView.swipe is called, telling the listener; it has no finger drags and no
 * animation.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    private final CardStackListener listener;
    private List<Direction> directions = Direction.FREEDOM;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition = 0;
    private int appearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) {
            return;
        }
        View card = recycler.getViewForPosition(topPosition);
        addView(card);
        measureChildWithMargins(card, 0, 0);
        layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(card, topPosition);
        }
    }

    /** Takes the top card away in the current setting's direction, if swiping allows it. */
    void swipeTopCard() {
        Direction direction = swipeAnimationSetting.getDirection();
        if (!swipeableMethod.canSwipeAutomatically() || !directions.contains(direction)
                || topPosition >= getItemCount()) {
            return;
        }
        View card = getChildCount() > 0 ? getChildAt(0) : null;
        listener.onCardDisappeared(card, topPosition);
        topPosition++;
        listener.onCardSwiped(direction);
        requestLayout();
    }

    public Context getContext() {
        return context;
    }

    public CardStackListener getCardStackListener() {
        return listener;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** Shows the card at position on top; the cards before it count as gone. */
    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        requestLayout();
    }
}
