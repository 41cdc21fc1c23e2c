// Stand-in for the card stack view library's CardStackView (com.yuyakaido.android:card-stack-view,
// not served): a RecyclerView with a CardStackLayoutManager that shows the adapter's top card. The
// top card is swiped by a drag past 30 % of the width (left or right) or by o0() = swipe() (in the
// direction of the manager's swipe setting); smoothScrollToPosition(an earlier position) brings
// swiped cards back.
// The manager's listener hears of each drag, swipe, cancel, rewind and each card that comes on top.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    /**
     * This stub fixes the threshold at 30 % of the width, whereas the library reads it from the
     * manager's setting (setSwipeThreshold, 0.3 by default).
     */
    private static final float SWIPE_THRESHOLD = 0.3f;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void o0() {
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        if (!swiping && manager.s.f < manager.getItemCount()) {
            qc.c_2 setting = manager.r.e;
            throwCard(manager, setting.direction, setting.duration, setting.interpolator);
        }
    }

    void rewind(int position) {
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        if (!swiping) {
            manager.s.f = position;
            requestLayout();
            manager.listener.F();
        }
    }

    private void throwCard(final CardStackLayoutManager manager, final Direction direction, int duration,
                           Interpolator interpolator) {
        final View card = manager.findViewByPosition(manager.s.f);
        swiping = true;
        if (card == null) {
            finishSwipe(manager, null, direction);
            return;
        }
        float distanceX = getWidth() * 1.5f;
        float distanceY = getHeight() * 1.5f;
        card.animate()
                .translationX(direction == Direction.Left ? -distanceX : direction == Direction.Right ? distanceX : 0f)
                .translationY(direction == Direction.Top ? -distanceY : direction == Direction.Bottom ? distanceY : 0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .withEndAction(() -> finishSwipe(manager, card, direction))
                .start();
    }

    private void finishSwipe(CardStackLayoutManager manager, View card, Direction direction) {
        swiping = false;
        manager.listener.y(card, manager.s.f);
        manager.s.f++;
        requestLayout();
        manager.listener.s(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        View card = manager == null || swiping ? null : manager.findViewByPosition(manager.s.f);
        if (card == null) {
            return false;
        }
        float dx = event.getX() - downX;
        // Drags in this stub only swipe left or right by the sign of dx, whereas the library can
        // also take vertical drags when its setting allows them.
        Direction direction = dx < 0 ? Direction.Left : Direction.Right;
        qc.c_2 setting = manager.r.e;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setTranslationY(event.getY() - downY);
                card.setRotation(20f * dx / getWidth());
                manager.listener.w(direction, Math.min(1f, Math.abs(dx) / (getWidth() * SWIPE_THRESHOLD)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() * SWIPE_THRESHOLD) {
                    throwCard(manager, direction, setting.duration, setting.interpolator);
                } else {
                    card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(setting.duration).start();
                    manager.listener.g();
                }
                break;
        }
        return true;
    }
}
