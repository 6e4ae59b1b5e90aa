/*
 * Stand-in for the card-stack library CardStackView (com.yuyakaido.android:card-stack-view),
 * which the registry does not serve: how the top card may be swiped.
 */
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual,
    Automatic,
    Manual,
    None;

    /** Whether CardStackView.swipe may take the top card away. */
    public boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    /** Whether a finger drag may take the top card away. */
    public boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
