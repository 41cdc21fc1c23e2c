/*
 * Tracks a drag over a list of shuffled words and reorders them on drop. Each event maps the touch
 * y to a row index from the list top and a row height that includes margins. Start records
 * draggedIndex and hides that row's content. Location highlights the row under the finger, resets
 * the previously highlighted one and vibrates on each row change. Drop swaps the two entries in
 * shuffledWords. The drag state lives on the activity, and lastPosition is reset to -1 after each
 * drop.
 */
package app.handlers;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zaltario.smartwordapp.zaltario.activities.DodotActivity;
import app.wordlist.WordItemViewHolder;

import java.util.Collections;

public final class DodotDragListener implements View.OnDragListener {
    public final DodotActivity activity;

    public DodotDragListener(DodotActivity activity) {
        this.activity = activity;
    }
	
    @Override
    public final boolean onDrag(View v, DragEvent e) {
        DodotActivity activity = this.activity;
        View view = (View) e.getLocalState();
        // Without the dragged view as local state there is no row height to measure, so the list
        // is only refreshed and the drag is refused.
        if (view == null) {
            activity.secondaryAdapter.notifyDataSetChanged();
            return false;
        }
        // Only the top margin is read; it is doubled to stand for both margins of a row.
        int margin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
        WordItemViewHolder nextVH;
        switch (e.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Example: y minus listTop of 250, a row height of 100 and a margin of 8 give 250
                // / 116 = 2.15, which floors to row 2.
                activity.draggedIndex = (int) Math.floor((e.getY() - activity.listTop) / (view.getHeight() + (margin * 2)));
                WordItemViewHolder elementStarted = (WordItemViewHolder) activity.secondaryWordsList.findViewHolderForAdapterPosition(activity.draggedIndex);
                if (elementStarted != null) {
                    elementStarted.contentView.setVisibility(8);
                }
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                int newPosition = activity.selectedIndex = (int) Math.floor((e.getY() - activity.listTop) / (view.getHeight() + (margin * 2)));
                WordItemViewHolder newVH = (WordItemViewHolder) activity.secondaryWordsList.findViewHolderForAdapterPosition(newPosition);
                if (newVH != null) {
                    // The row under the finger gets drag state 2 on every move event, while the
                    // row left behind is set back to state 1 only when the index changes.
                    newVH.setDragState(2);
                }
                if (activity.selectedIndex != activity.lastPosition) {
                    // A lastPosition of -1 means no row has been highlighted since the last drop,
                    // so there is nothing to reset.
                    if (activity.lastPosition != -1) {
                        nextVH = (WordItemViewHolder) activity.secondaryWordsList.findViewHolderForAdapterPosition(activity.lastPosition);
                        if (nextVH != null) {
                            nextVH.setDragState(1);
                        }
                    }
                    if (activity.vibrateEnabled && activity.vibrator.hasVibrator()) {
                        // A 1 ms pulse marks each row change, only when the setting is on and the
                        // device has a vibrator.
                        activity.vibrator.vibrate(1L);
                    }
                    activity.lastPosition = activity.selectedIndex;
                }
                break;

            case DragEvent.ACTION_DROP:
                view.setVisibility(View.VISIBLE);
                WordItemViewHolder elementDrop;
                // A selectedIndex outside 0 to size - 1 gets no view holder, so no swap can
                // happen.
                if (activity.selectedIndex >= activity.shuffledWords.size() || activity.selectedIndex < 0 ) {
                    elementDrop = null;
                } else {
                    elementDrop = (WordItemViewHolder) activity.secondaryWordsList.findViewHolderForAdapterPosition(activity.selectedIndex);
                }
                // The swap needs both indices in range; otherwise only the last highlighted row is
                // reset to state 1 and the order stays as it was.
                if (elementDrop != null && activity.draggedIndex < activity.shuffledWords.size() && activity.draggedIndex >= 0) {
                    elementDrop.setDragState(1);
                    elementDrop.contentView.setVisibility(0);
                    Collections.swap(activity.shuffledWords, activity.selectedIndex, activity.draggedIndex);
                } else {
                    nextVH = (WordItemViewHolder) activity.secondaryWordsList.findViewHolderForAdapterPosition(activity.lastPosition);
                    if (nextVH != null) {
                        nextVH.setDragState(1);
                    }
                }
                // Rebinding every row shows the swapped order and restores content hidden at drag
                // start.
                activity.secondaryAdapter.notifyDataSetChanged();
                activity.lastPosition = -1;
                break;
            case DragEvent.ACTION_DRAG_ENDED:
            // Ending or leaving the drag area restores the dragged view and refreshes without
            // changing lastPosition.
            case DragEvent.ACTION_DRAG_EXITED:
                activity.secondaryAdapter.notifyDataSetChanged();
                view.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }
}
