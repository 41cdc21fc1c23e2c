/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge, faster the
 * closer the finger is to the edge. onTouch turns each down or move event into a per-axis speed.
 * When the list can move that way, it starts a ScrollRunnable that reposts itself each animation
 * frame and scrolls by speed times elapsed time times a ramp factor. ScrollState holds the shared
 * timing: the ramp rises from the start time, and on release updateScroll sets a stop time after
 * which the ramp falls to zero. Only vertical movement is applied.
 */
package widget.autoscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class AutoScrollHelper implements View.OnTouchListener {

    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();

    /**
     * scrolling stays true from the moment a scroll is started until the runnable sees the
     * ramp-down finish or finds the list unable to move. pendingStart marks a scroll that was
     * started but whose runnable has not yet initialised ScrollState.
     */
    public boolean scrolling;
    public boolean pendingStart;
    /**
     * delayed records that the activation delay was already applied in this gesture. needsCancel
     * asks the runnable to send the target a single ACTION_CANCEL. Both are reset on ACTION_DOWN.
     */
    public boolean delayed;
    public boolean needsCancel;
    public final ScrollState scrollState = new ScrollState();
    public Runnable scrollRunnable;
    public final Interpolator interpolator = new AccelerateInterpolator();
    /**
     * Fraction of the view's width or height that forms the active edge zone. For example, 0.2 on
     * a 1000 px tall view gives a 200 px zone at each end; maxVelocity caps this zone size in
     * pixels.
     */
    public float[] relativeVelocity = {0f, 0f};
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    /**
     * Per-axis factor multiplied by the target's size to give the full-strength speed before
     * clamping.
     */
    public float[] accelerations = {0f, 0f};
    public int activationDelay;

    public boolean enabled;
    public final View target;

    public int edgeType;
    /**
     * minEdge and maxEdge are the lower and upper bounds, in pixels per millisecond, on the speed
     * that computeScrollDelta returns.
     */
    public float[] minEdge = {0f, 0f};
    public float[] maxEdge = {Float.MAX_VALUE, Float.MAX_VALUE};

    public AutoScrollHelper(View target) {
        this.target = target;
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converts dp/s to px/ms, rounding the pixel value. At density 2, 1575 dp/s becomes 3150
        // px/s, which is 3.15 px/ms, and the minimum becomes 0.63 px/ms.
        final float defaultMaxVelocity = ((int) (SMOOTHING_SPEED * metrics.density + .5f)) / 1000f;
        final float defaultMinVelocity = ((int) (SCROLL_BUTTON_SPEED * metrics.density + .5f)) / 1000f;

        maxEdge[HORIZONTAL] = maxEdge[VERTICAL] = defaultMaxVelocity;
        minEdge[HORIZONTAL] = minEdge[VERTICAL] = defaultMinVelocity;

        edgeType = AutoScrollHelper.EDGE_TYPE_INSIDE_EXTEND;

        maxVelocity[HORIZONTAL] = AutoScrollHelper.VELOCITY_MAX;
        maxVelocity[VERTICAL] = AutoScrollHelper.VELOCITY_MAX;

        relativeVelocity[HORIZONTAL] = DEFAULT_VELOCITY;
        relativeVelocity[VERTICAL] = DEFAULT_VELOCITY;

        accelerations[HORIZONTAL] = .001f;
        accelerations[VERTICAL] = .001f;

        activationDelay = DEFAULT_ACTIVATION_DELAY;

        scrollState.rampUpDuration = RAMP_UP_DURATION;
        scrollState.rampDownDuration = RAMP_DOWN_DURATION;
    }

    private static final float DEFAULT_VELOCITY = 0.2f;

    private static final float ABSOLUTE_VERTICAL_ZERO = 0f;

    /**
     * Maximum scrolling velocity in dp/s
     */

    private static final int SMOOTHING_SPEED = 1575;

    /**
     * Minimum scrolling velocity in dp/s
     */

    private static final int SCROLL_BUTTON_SPEED = 315;

    private static final float VELOCITY_MAX = Float.MAX_VALUE;

    /**
     * Time taken to accelerate to maximum speed
     */
    private static final int RAMP_UP_DURATION = 500;

    /**
     * Number of milliseconds to continue scrolling after release
     */

    private static final int RAMP_DOWN_DURATION = 500;

    private static final int HORIZONTAL = 0;

    private static final int VERTICAL = 1;

    public static float constrain(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }

        return value;
    }

    /**
     * Scores the touch against both edges of one axis, with value1 near the start and value2 near
     * the end. Their difference makes a touch in the top zone give a negative speed and one in the
     * bottom zone a positive speed. Example: size 1000, zone 200, touch at 950 gives value2 = 1 -
     * 50/200 = 0.75 and value1 = 0. The interpolator squares the weight to 0.5625, and a target of
     * 1000 gives acceleration 1. At density 2 the result clamps up to 0.63 px/ms.
     */
    public final float computeScrollDelta(int direction, float value, float size, float target) {
        final float relativeVelocity = constrain(
                this.relativeVelocity[direction] * size, ABSOLUTE_VERTICAL_ZERO,
                maxVelocity[direction]);
        final float value1 = computeEdgeValue(value, relativeVelocity);
        final float value2 = computeEdgeValue(size - value, relativeVelocity);
        final float delta = value2 - value1;
        final float weight;
        if (delta < 0) {
            weight = constrain(-interpolator.getInterpolation(-delta), -1f, 1f);
        } else if (delta > 0) {
            weight = constrain(interpolator.getInterpolation(delta), -1f, 1f);
        } else {
            weight = 0;
        }

        if (weight == 0) {
            return 0;
        }

        // Scale the weight by the target's size and clamp to the velocity bounds.
        final float acceleration = accelerations[direction] * target;
        if (weight > 0) {
            return constrain(weight * acceleration, minEdge[direction], maxEdge[direction]);
        }
        return -constrain(-weight * acceleration, minEdge[direction], maxEdge[direction]);
    }

    /**
     * Returns how deep current lies in an edge zone of size direction, running from 0 at the
     * zone's inner border to 1 at the view edge. A zone size of 0 turns the edge off.
     */
    public final float computeEdgeValue(float current, float direction) {
        if (direction == 0) {
            return 0;
        }

        switch (edgeType) {
            case EDGE_TYPE_INSIDE:
            case EDGE_TYPE_INSIDE_EXTEND:
                if (current < direction) {
                    if (current >= 0) {
                        return 1 - current / direction;
                    } else if (scrolling && edgeType == EDGE_TYPE_INSIDE_EXTEND) {
                        // A finger dragged past the edge keeps full strength only while a scroll
                        // is already running, so leaving the view cannot start a scroll.
                        return 1;
                    }
                }
                break;
            case EDGE_TYPE_OUTSIDE:
                if (current < 0) {
                    return current / -direction;
                }
        }

        return 0;
    }

    /**
     * Starts the ramp-down on release. A scroll that has not begun is simply cancelled. Otherwise
     * the ramp-down lasts as long as the scroll has run, capped at rampDownDuration, and weight
     * keeps the ramp value reached so far.
     */
    public final void updateScroll() {
        if (pendingStart) {
            scrolling = false;
        } else {
            // Calculate the current ramp value.
            final ScrollState state = scrollState;
            final long time = AnimationUtils.currentAnimationTimeMillis();
            int duration = (int) (time - state.startTime);
            duration = duration > state.rampDownDuration ? state.rampDownDuration : duration < 0
                    ? 0
                    : duration;

            state.effectiveRampDown = duration;
            state.weight = state.getInterpolatedValue(time);
            state.stopTime = time;
        }
    }

    public static class ScrollState {
        public int rampUpDuration;
        public int rampDownDuration;

        // Desired scrolling velocity in pixels per millisecond.
        public float deltaX;
        public float deltaY;

        // Temporary computed values.
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastTime = 0;
        public float weight;
        public int effectiveRampDown;
        public int lastDeltaX = 0;
        public int lastDeltaY = 0;

        /**
         * During ramp-up the value rises linearly from 0 to 0.5 over rampUpDuration; after
         * stopTime it moves from 1 - weight to 1. ScrollRunnable turns the value into 4v(1-v),
         * which is 0 at 0, 1 at 0.5 and 0 again at 1. For example, stopping at full ramp (weight
         * 0.5) moves the value from 0.5 to 1, so the factor falls from 1 to 0.
         */
        public final float getInterpolatedValue(long time) {
            if (time < startTime) {
                return 0;
            }

            if (stopTime >= 0 && time >= stopTime) {
                final float scale = AutoScrollHelper.constrain((float) (time - stopTime) / effectiveRampDown, 0, 1);
                return scale * weight + (1 - weight);
            }
            final float scale = AutoScrollHelper.constrain((float) (time - startTime) / rampUpDuration, 0, 1);
            return scale * 0.5f;
        }
    }

    public boolean canScrollList() {
        // Dividing a speed of 0 by its absolute value gives NaN, which casts to 0. So with no
        // vertical speed the list cannot scroll; only the vertical direction decides.
        final int directionY = (int) (scrollState.deltaY / Math.abs(scrollState.deltaY));
        final int directionX = (int) (scrollState.deltaX / Math.abs(scrollState.deltaX));
        return directionY != 0 && canScrollList(directionY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                delayed = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                final float deltaX = computeScrollDelta(HORIZONTAL, event.getX(), v.getWidth(), target.getWidth());
                final float deltaY = computeScrollDelta(VERTICAL, event.getY(), v.getHeight(), target.getHeight());
                scrollState.deltaX = deltaX;
                scrollState.deltaY = deltaY;

                // A new scroll starts only when none is running. While one runs, move events just
                // update its speeds.
                if (!scrolling && canScrollList()) {
                    // prepare the runnable
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable();
                    }
                    scrolling = true;
                    pendingStart = true;
                    // Have we have requested a delay for it to start?
                    if (!delayed && activationDelay > 0) {
                        target.postOnAnimationDelayed(scrollRunnable, activationDelay);
                    } else {
                        scrollRunnable.run();
                    }
                    delayed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateScroll();
                break;
        }
        return false;
    }

    private static final int EDGE_TYPE_INSIDE = 0;

    private static final int EDGE_TYPE_INSIDE_EXTEND = 1;

    private static final int EDGE_TYPE_OUTSIDE = 2;

    private boolean canScrollList(int direction) {
        // Requires this helper to be a ListAutoScroller; any other subclass fails the cast here.
        final ListView listView = ((ListAutoScroller) this).listView;
        final int itemCount = listView.getCount();
        if (itemCount == 0) {
            return false;
        }

        final int childCount = listView.getChildCount();
        final int firstPosition = listView.getFirstVisiblePosition();

        if (direction > 0) {
            // Are we at the bottom?
            return firstPosition + childCount < itemCount
                    || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
        } else if (direction < 0) {
            // Are we at the top?
            return firstPosition > 0 || listView.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (!scrolling) {
                return;
            }

            // The deferred start initialises the timing on the first frame rather than at touch
            // time, so the activation delay does not count toward the ramp.
            if (pendingStart) {
                pendingStart = false;
                final ScrollState state = scrollState;
                final long now = AnimationUtils.currentAnimationTimeMillis();
                state.startTime = now;
                state.stopTime = -1;
                state.lastTime = now;
                state.weight = 0.5f;
                state.lastDeltaX = 0;
                state.lastDeltaY = 0;
            }

            final ScrollState scroller = scrollState;
            // The scroll is finished once the release time plus the ramp-down time has passed. It
            // also stops as soon as the list reaches the end it is moving toward.
            final boolean finished = scroller.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown;
            if (finished || !canScrollList()) {
                scrolling = false;
                return;
            }

            if (needsCancel) {
                // Cancel the target's own touch handling once auto-scrolling starts.
                needsCancel = false;
                final long now = SystemClock.uptimeMillis();
                final MotionEvent cancel = MotionEvent.obtain(
                        now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                target.onTouchEvent(cancel);
                cancel.recycle();
            }

            if (scroller.lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            // Advance one animation frame.
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            final float value = scroller.getInterpolatedValue(currentTime);
            final long elapsed = currentTime - scroller.lastTime;
            scroller.lastTime = currentTime;
            // Speed times elapsed milliseconds times the ramp factor gives pixels. For example,
            // 0.63 px/ms over a 16 ms frame at the peak factor 1 yields 10.08, truncated to 10 px.
            final float scale = elapsed * (value * 4f + -4f * value * value);
            scroller.lastDeltaX = (int) (scroller.deltaX * scale);
            final int scrollY = scroller.lastDeltaY = (int) (scale * scroller.deltaY);

            ((ListAutoScroller) AutoScrollHelper.this).listView.scrollListBy(scrollY);

            // Keep animating until scrolling has finished.
            target.postOnAnimation(this);
        }
    }
}
