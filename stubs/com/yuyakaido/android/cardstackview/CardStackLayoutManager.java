// Stand-in for the card stack view library's CardStackLayoutManager (com.yuyakaido.android:
// card-stack-view, not served; member names as the code calls them): lays out the
// adapter's card at the top position over the card after it, each filling the view; CardStackView
// moves the top position. r = its setting (r.e the swipe animation), s = its state (s.f the top
// position); smoothScrollToPosition to an earlier position rewinds.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    public static class Setting {
        public qc.c_2 e = new qc.c_2(Direction.Right, 200, new AccelerateInterpolator(), null);
    }

    public static class State {
        public int f = 0;
    }

    final qc.a_2 listener;
    public final Setting r = new Setting();
    public final State s = new State();
    private int appearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context, qc.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position >= 0 && position < s.f) {
            ((CardStackView) recyclerView).rewind(position);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // The card under the top one is added first, so the top card is drawn over it.
        for (int position = Math.min(s.f + 1, state.getItemCount() - 1); position >= s.f; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            card.setTranslationX(0f);
            card.setTranslationY(0f);
            card.setRotation(0f);
        }
        if (s.f < state.getItemCount() && appearedPosition != s.f) {
            appearedPosition = s.f;
            listener.d(findViewByPosition(s.f), s.f);
        }
    }
}
