// Stand-in for the card stack view library's SwipeAnimationSetting (com.yuyakaido.android:
// card-stack-view, not served; named as the code calls it): how CardStackView.o0()
// throws the top card.
package qc;

import android.view.animation.Interpolator;

import com.yuyakaido.android.cardstackview.Direction;

public class c_2 {

    public final Direction direction;
    public final int duration;
    public final Interpolator interpolator;

    /**
     * The last argument is the builder's access marker; it is not used.
     */
    public c_2(Direction direction, int duration, Interpolator interpolator, Object unused) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
