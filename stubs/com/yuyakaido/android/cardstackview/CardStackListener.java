/*
 * Stand-in for the card-stack library CardStackView (com.yuyakaido.android:card-stack-view),
 * which the registry does not serve: what the stack tells its screen.
 */
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
