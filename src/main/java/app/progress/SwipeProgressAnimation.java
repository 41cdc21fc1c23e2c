package app.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh Animation class that extends Animation and animates the swipe refresh view
 */
public class SwipeProgressAnimation extends Animation {

    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Each frame passes the interpolated time, 0 to 1 across the duration, straight to the layout
     * as progress.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // setAnimationProgress is package-private: scale the layout's progress circle, its first
        // child, as it does.
        swipeRefreshLayout.getChildAt(0).setScaleX(interpolatedTime);
        swipeRefreshLayout.getChildAt(0).setScaleY(interpolatedTime);
    }
}
