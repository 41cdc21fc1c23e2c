package app.progress;

import android.animation.Animator;

/**
 * Animator listener that updates the drawable's ring and properties along with the animator.
 */
public class RingAnimatorListener implements Animator.AnimatorListener {

    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.Ring ring;

    public RingAnimatorListener(CircularProgressDrawable drawable, CircularProgressDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    /**
     * Responds to a repeat of the animation and prepares the ring for the next cycle.
     * @param animation  the reference to the animation
     */
    @Override
    public void onAnimationRepeat(Animator animation) {
        // apply the last frame of the finished cycle
        drawable.updateRing(1f,ring,true);
        // true is passed above because updateRing skips time 1 otherwise; the final angles then
        // become the next cycle's start values.
        ring.startTrim = ring.startAngle;
        ring.endTrim = ring.endAngle;
        ring.rotation = ring.angleOffset;
        // update the color index to the next color in the palette
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        // After the 666 ms closing pass the animator restarts at 1332 ms; onAnimationStart then
        // resets rotationOffset to 0.
        if (drawable.finishing) {
            // the finishing pass is done, restart with the regular duration
            drawable.finishing = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            ring.setShowArrow(false);
        } else {
            // Each regular repeat adds 216 degrees to the group rotation computed in updateRing.
            drawable.rotationOffset += 1f;
        }
    }

    /**
     * Set the rotation offset to 0 on the start of the animation
     * @param animation     the reference to the animation
     */
    @Override
    public void onAnimationStart(Animator animation) {
        drawable.rotationOffset = 0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        //empty method
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        //empty method
    }

}
