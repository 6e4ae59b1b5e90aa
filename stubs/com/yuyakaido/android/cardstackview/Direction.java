/*
 * Stand-in for the card-stack library CardStackView (com.yuyakaido.android:card-stack-view),
 * which the registry does not serve: the directions a card leaves the stack in.
 */
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
    public static final List<Direction> VERTICAL = Collections.unmodifiableList(Arrays.asList(Top, Bottom));
    public static final List<Direction> FREEDOM = Collections.unmodifiableList(Arrays.asList(values()));
}
