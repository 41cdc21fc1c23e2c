// Stand-in for PageIndicatorView's ValueController (not served): animates the selection from
// one dot to another as the model's animation type says and hands each value to the listener.
package control;

import android.animation.ValueAnimator;

import model.IndicatorModel;
import updates.ValueNotifier;
import values.Value;

public class ValueController {

    private final IndicatorModel model;
    private final ValueNotifier.Listener listener;
    private ValueAnimator animator;

    public ValueController(IndicatorModel model, ValueNotifier.Listener listener) {
        this.model = model;
        this.listener = listener;
    }

    /** The thin worm first stretches its front end to the new dot, then pulls its back end. */
    public void animate(int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        Value value = new Value();
        if (model.animationType != zb.a_2.THIN_WORM) {
            value.start = value.end = to;
            listener.b(value);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 2f).setDuration(350);
        animator.addUpdateListener(update -> {
            float fraction = (Float) update.getAnimatedValue();
            value.end = from + (to - from) * Math.min(fraction, 1f);
            value.start = from + (to - from) * Math.max(fraction - 1f, 0f);
            listener.b(value);
        });
        animator.start();
    }
}
