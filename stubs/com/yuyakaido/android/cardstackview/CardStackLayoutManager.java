// Stand-in for the card stack view library's CardStackLayoutManager (com.yuyakaido.android:
// card-stack-view, not served): lays out the adapter's card at the top position over the card
// after it, each filling the view; CardStackView moves the top position.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    final qc.a_2 listener;
    SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    int topPosition = 0;
    private int appearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context, qc.a_2 listener) {
        this.listener = listener;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // The card under the top one is added first, so the top card is drawn over it.
        for (int position = Math.min(topPosition + 1, state.getItemCount() - 1); position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            card.setTranslationX(0f);
            card.setTranslationY(0f);
            card.setRotation(0f);
        }
        if (topPosition < state.getItemCount() && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.d(findViewByPosition(topPosition), topPosition);
        }
    }
}
