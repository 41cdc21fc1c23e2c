package animators;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.zaltario.smartwordapp.zaltario.views.SWFabButton;

/**
 * Tints the add/delete button with each colour of its animation (colorPrimary to red when delete
 * mode starts, kind 1, and back when it ends, kind 2).
 */
public class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SWFabButton button;
    public final int kind;

    public ColorUpdateListener(SWFabButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.setBackgroundTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue()));
    }
}
