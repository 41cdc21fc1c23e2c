package app.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

/**
 * The indeterminate progress drawable
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    /**
     * The animator runs time linearly from 0 to 1; MATERIAL_INTERPOLATOR shapes only the arc's
     * growth within each half.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator MATERIAL_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    public Resources resources;

    /**
     * Degrees the whole canvas is turned in draw, from (time + rotationOffset) × 216.
     */
    public float rotation;

    // grows by one with each repeat of the animation
    public float rotationOffset;

    public final Ring ring;
    public Animator animator;
    /**
     * With one colour every index wraps to 0, so the colour blend stays black.
     */
    public static final int[] COLORS = new int[]{
            Color.BLACK
    };

    // true while the open arc is closed before the regular cycle runs
    public boolean finishing;

    /**
     * Creates a new progress drawable and sets its properties
     *
     * @param context the application context
     */
    public CircularProgressDrawable(Context context) {
        // A null context throws here. The 2.5 stroke is not density-scaled until setSizeParameters
        // runs.
        this.resources = Objects.requireNonNull(context).getResources();
        ring = new Ring();
        ring.colors = COLORS;
        ring.setColorIndex(0);
        ring.strokeWidth = 2.5f;
        ring.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        final Ring ring = this.ring;
        // Repeats from 0 to 1 forever; frame values go to RingUpdateListener, starts and repeats
        // to RingAnimatorListener.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new RingUpdateListener( this, ring));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new RingAnimatorListener(this,ring));
        this.animator = animator;
    }

    /**
     * Updates the ring's angles for the given point of the animation.
     * @param interpolatedTime   the current interpolated time
     * @param ring the ring to update
     * @param alwaysColorize update even on the last frame
     */
    public void updateRing(
            float interpolatedTime, CircularProgressDrawable.Ring ring, boolean alwaysColorize) {
        //if it's finishing, update the color, then close the arc and advance the rotation
        if (finishing) {
            updateColor(interpolatedTime, ring);
            // Rotation is in turns; e.g. rotation 1.0 gives floor(1.25) + 1 = 2, so angleOffset
            // moves from 1.0 to 2.0 over this pass.
            final float targetRotation = (float) (Math.floor(ring.rotation / 0.8f) + 1.0);
            final float startTrim = ring.startTrim;
            final float endTrim = ring.endTrim;
            // The start slides up to 0.01 short of endTrim, closing the arc to a sliver.
            ring.startAngle = (endTrim - 0.01f - startTrim) * interpolatedTime + startTrim;
            ring.endAngle = endTrim;
            ring.angleOffset = ring.rotation +
                    ((targetRotation - ring.rotation) * interpolatedTime);
        }
        //otherwise update the trims and rotations unless this is the last frame
        else if (interpolatedTime != 1.0f || alwaysColorize) {
            // Time exactly 1 is skipped unless alwaysColorize; the repeat listener applies it
            // explicitly.
            float currentRotation = ring.rotation;
            float startTrim;
            float endTrim;
            if (interpolatedTime < 0.5f) {
                // first half: move the end of the arc
                float interpolatedInLinear = interpolatedTime / (0.5f);
                startTrim = ring.startTrim;
                // Only the end moves in this half: the arc is 0.01 plus 0.79 × the interpolated
                // fraction of the half, in turns.
                endTrim = MATERIAL_INTERPOLATOR.getInterpolation(interpolatedInLinear) * 0.79f
                        + 0.01f + startTrim;
            } else {
                // second half: move the start of the arc
                float interpolatedInLinear = (interpolatedTime - (0.5f)) / (0.5f);
                // Now the end is fixed and the start closes in, leaving 0.01 plus 0.79 × (1 −
                // interpolated value).
                endTrim = ring.startTrim + 0.79f;
                startTrim =
                        endTrim
                                - ((1f - MATERIAL_INTERPOLATOR.getInterpolation(interpolatedInLinear)) * 0.79f
                                + 0.01f);
            }
            // angleOffset gains about 0.21 turn per cycle, e.g. 0.105 at time 0.5.
            float rotation = 0.20999998f * interpolatedTime + currentRotation;
            // E.g. offset 2 at time 0.5 gives (0.5 + 2) × 216 = 540 degrees.
            float groupRotation =
                    (interpolatedTime + rotationOffset) * 216.0f;
            ring.startAngle = startTrim;
            ring.endAngle = endTrim;
            ring.angleOffset = rotation;
            this.rotation = groupRotation;
        }
    }

    /**
     * Sets the dimensions of the progress spinner
     *
     * @param centerRadius   the center radius
     * @param    strokeWidth    the stroke width
     * @param arrowWidth the width of the spinner's arrow head
     * @param arrowHeight   the height of the spinner's arrow head
     */
    public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        final CircularProgressDrawable.Ring ring = this.ring;
        // dp to pixels, e.g. radius 7.5 at density 2 gives 15 px; arrow sizes are truncated to
        // whole pixels.
        final float screenDensity = resources.getDisplayMetrics().density;
        ring.strokeWidth = (strokeWidth * screenDensity);
        ring.arcPaint.setStrokeWidth(strokeWidth * screenDensity);
        ring.centerRadius = (centerRadius * screenDensity);
        ring.setColorIndex(0);
        ring.arrowWidth = (int) ((arrowWidth * screenDensity));
        ring.arrowHeight = (int) ((arrowHeight * screenDensity));
    }

    /**
     * Set the overall size for the progress spinner. This updates the radius
     * and stroke width of the ring.
     *
     * @param size 0 for the large size, otherwise the default size
     */
    public void setSize(int size) {
        // Any size other than 0 gets the default set.
        if (size == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    /**
     * Blends the ring color toward the next color during the last quarter of the animation
     *
     * @param interpolatedTime  the current interpolated time
     * @param ring the ring to update
     */
    public void updateColor(float interpolatedTime, CircularProgressDrawable.Ring ring) {
        if (interpolatedTime > 0.75f) {
            // E.g. time 0.875 gives progress 0.5. Each ARGB channel, alpha included, blends on its
            // own and stays within 0..255, so the shifted parts never overlap.
            float colorProgress = (interpolatedTime - 0.75f) / (1f - 0.75f);
            int startColor = ring.colors[ring.colorIndex];
            int endColor = ring.colors[(ring.colorIndex + 1) % ring.colors.length];

            int startA = (startColor >> 24) & 0xFF;
            int startR = (startColor >> 16) & 0xFF;
            int startG = (startColor >> 8) & 0xFF;
            int startB = startColor & 0xFF;

            int endA = (endColor >> 24) & 0xFF;
            int endR = (endColor >> 16) & 0xFF;
            int endG = (endColor >> 8) & 0xFF;
            int endB = endColor & 0xFF;

            ring.currentColor =
                    ((startA + (int) (colorProgress * (endA - startA))) << 24)
                            | ((startR + (int) (colorProgress * (endR - startR))) << 16)
                            | ((startG + (int) (colorProgress * (endG - startG))) << 8)
                            | (startB + (int) (colorProgress * (endB - startB)));
        } else {
            ring.currentColor = ring.colors[ring.colorIndex];
        }
    }

    @Override
    public void draw(Canvas c) {
        //rotate the canvas around the center of the bounds
        Rect bounds = getBounds();
        c.save();
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        CircularProgressDrawable.Ring ring = this.ring;
        RectF arcBounds = ring.bounds;
        float arcRadius = ring.centerRadius + (ring.strokeWidth / 2);
        // Without a positive centre radius the arc fits the bounds, e.g. 100×80 bounds, stroke 6
        // and no arrow give 40 − 3 = 37.
        if (ring.centerRadius <= 0) {
            arcRadius =
                    Math.min(bounds.width(), bounds.height())
                            / (2f) - Math.max(
                            (ring.arrowWidth * ring.arrowScale) / 2f,
                            ring.strokeWidth
                                    / 2f);
        }
        arcBounds.set(
                bounds.centerX() - arcRadius,
                bounds.centerY() - arcRadius,
                bounds.centerX() + arcRadius,
                bounds.centerY() + arcRadius);
        //set the angles and offsets
        float startAngle = (ring.startAngle + ring.angleOffset) * 360f;
        // Ring angles are in turns, so × 360 gives degrees.
        float endAngle = (ring.endAngle + ring.angleOffset) * 360f;
        float sweepAngle = endAngle - startAngle;

        ring.arcPaint.setColor(ring.currentColor);
        ring.arcPaint.setAlpha(ring.alpha);
        //write the arc and align the stroke then write the circle
         float inset = (ring.strokeWidth / 2);
        // The backing circle is drawn half a stroke inside the arc's radius.
        arcBounds.inset(inset, inset);

        //center the arc on the canvas and draw the arc of the circle
        c.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2f, ring.circlePaint);
        // Negating the inset restores arcBounds so the arc is drawn at the full radius.
        inset = (-inset);
        arcBounds.inset(inset, inset);
        c.drawArc(arcBounds, startAngle, sweepAngle, false, ring.arcPaint);
        //if the arrow needs to be drawn, draw it at the end of the arc
        if (ring.showArrow) {
            if (ring.arrowPath == null) {
                ring.arrowPath = new Path();
                ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ring.arrowPath.reset();
            }
            float inset2 = (Math.min(arcBounds.width(), arcBounds.height()) / 2f);
            float x =
                    (ring.arrowWidth * ring.arrowScale / 2f);
            ring.arrowPath.moveTo(0f, 0f);
            ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0f);
            ring.arrowPath.lineTo((ring.arrowWidth * ring.arrowScale / 2), ring.arrowHeight * ring.arrowScale);
            // The triangle is centred on the arc's rightmost point, then the canvas turns it to
            // the arc's end angle.
            ring.arrowPath.offset(
                    arcBounds.centerX() + inset2 - x, arcBounds.centerY() + (ring.strokeWidth / 2f));
            ring.arrowPath.close();
            // draw a triangle
            ring.arrowPaint.setColor(ring.currentColor);
            ring.arrowPaint.setAlpha(ring.alpha);
            c.save();
            c.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            c.drawPath(ring.arrowPath, ring.arrowPaint);
            c.restore();
        }
        c.restore();
    }

    @Override
    public int getOpacity() {
        return -3; //the constant PixelFormat.TRANSLUCENT
    }

    @Override
    public int getAlpha() {
        return ring.alpha;
    }


    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        ring.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Stores the current angles as the starting values and starts the animation,
     * with a shorter finishing pass first if the arc is open
     */
    @Override
    public void start() {
        // Stopped first so no running cycle overwrites the angles captured next.
        animator.cancel();
        ring.startTrim = ring.startAngle;
        ring.endTrim = ring.endAngle;
        ring.rotation = ring.angleOffset;
        // An open arc gets a 666 ms closing pass, half the regular 1332 ms; after stop() all
        // angles are 0, so the else branch runs.
        if (ring.endTrim != ring.startTrim) {
            //the arc is open, close it first
            finishing = true;
            animator.setDuration(666L);
            animator.start();
        } else {
            //resets immediately to 0
            ring.setColorIndex(0);
            ring.startTrim = 0;
            ring.endTrim = 0;
            ring.rotation = 0;
            ring.startAngle = 0;
            ring.endAngle = 0;
            ring.angleOffset = 0;
            animator.setDuration(1332L);
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
        // Clears the canvas rotation and every ring angle, so the next start takes the reset path.
        rotation = 0;
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.startTrim = 0;
        ring.endTrim = 0;
        ring.rotation = 0;
        ring.startAngle = 0;
        ring.endAngle = 0;
        ring.angleOffset = 0;
        invalidateSelf();
    }

    /**  Ring attributes */
    public static class Ring {
        public final RectF bounds = new RectF();
        public final Paint arcPaint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint circlePaint = new Paint();
        public float startTrim;
        public float endTrim;
        public float rotation;
        public float startAngle = 0.0f;
        public float endAngle = 0.0f;
        public float angleOffset =0f;
        public float strokeWidth = 5f;
        public float arrowScale = 1f;
        public float centerRadius;
        public int alpha = 255; //out of 255
        public int currentColor;
        public int[] colors;
        public int colorIndex;
        public int arrowWidth;
        public int arrowHeight;
        public Path arrowPath;
        public boolean showArrow;

        /**
         * Create the ring and setup paints
         */
        public Ring() {
            arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
            circlePaint.setColor(0);
        }

        /**
         * Select the ring color
         * @param  index The index of the color to use
         */
        public void setColorIndex(int index) {
            // colors must be set and index within it, or this throws; the constructor sets colors
            // before the first call.
            colorIndex = index;
            currentColor = colors[colorIndex];
        }

        /**
         * If true, show the arrow
         * @param show Toggle to show the arrow or not
         */
        public void setShowArrow(boolean show) {
            if (showArrow != show) {
                showArrow = show;
            }
        }

    }

}
