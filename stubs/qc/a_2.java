// Stand-in for the card stack view library's CardStackListener (com.yuyakaido.android:card-stack-view,
// not served; named as the code calls it).
package qc;

import android.view.View;

import com.yuyakaido.android.cardstackview.Direction;

public interface a_2 {

    /**
     * onCardDragging: ratio 0..1 of the way to a swipe.
     */
    void w(Direction direction, float ratio);

    /**
     * onCardSwiped.
     */
    void s(Direction direction);

    /**
     * onCardRewound.
     */
    void F();

    /**
     * onCardCanceled: a drag let go before it made a swipe.
     */
    void g();

    /**
     * onCardAppeared: the card at position is now on top.
     */
    void d(View view, int position);

    /**
     * onCardDisappeared: the top card at position leaves.
     */
    void y(View view, int position);
}
