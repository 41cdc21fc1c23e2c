/*
 * Builds a circular view with an oval ShapeDrawable background in the given color, raised by 4dp
 * of elevation. It relays its own animation start and end callbacks to an optional
 * Animation.AnimationListener, passing the view's current animation.
 */
package app.progress;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * An ImageView with an oval background that forwards its animation callbacks to a listener.
 */
public class CircleImageView extends ImageView {

    public Animation.AnimationListener animationListener;
    public int shadowRadius;

    public CircleImageView(Context context, int color) {
        super(context);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 3.5dp converted to pixels and truncated, e.g. density 2.0 gives 7.
        this.shadowRadius = (int) (3.5f * density);
        ShapeDrawable bg;
        bg = new ShapeDrawable(new OvalShape());
        setElevation(density * 4.0f);
        bg.getPaint().setColor(color);
        setBackground(bg);
    }


    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // The listener is optional; while it is null the callback is not forwarded.
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Update the background color of the circle image view.
     */
    @Override
    public void setBackgroundColor(int color) {
        // Only the oval's paint is recolored; any other background is left unchanged, since super
        // is not called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

}
