// Stand-in for the card stack view library's Direction (com.yuyakaido.android:card-stack-view, not
// served).
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom
}
