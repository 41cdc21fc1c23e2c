// Compile-only stand-in for the frame listener inside androidx.swiperefreshlayout's CircularProgressDrawable (library
// internals): only the unreached app.progress.CircularProgressDrawable copy uses it; nothing in the app calls it.
package app.progress;

import android.animation.ValueAnimator;

public class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public RingUpdateListener(CircularProgressDrawable drawable, CircularProgressDrawable.Ring ring) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
