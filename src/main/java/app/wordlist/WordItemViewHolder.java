package app.wordlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltario.smartwordapp.zaltario.R;

/**
 * A row of the matching game: a card with a word or a definition, and a box that marks the word
 * for removal from practice.
 */
public class WordItemViewHolder extends RecyclerView.ViewHolder {
    public static final int STATE_NORMAL = 1;
    public static final int STATE_HOVER = 2;
    public static final int STATE_RIGHT = 3;
    public static final int STATE_WRONG = 4;

    /** The card; hidden while its word is being dragged. */
    public final View contentView;
    public final TextView text;
    public final CheckBox checkbox;

    public WordItemViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.dodot_card);
        text = itemView.findViewById(R.id.dodot_text);
        checkbox = itemView.findViewById(R.id.dodot_check);
    }

    /** 1 normal, 2 a dragged word hovers over this row. */
    public void setDragState(int state) {
        contentView.setBackgroundResource(state == STATE_HOVER ? R.drawable.dodot_item_hover : R.drawable.dodot_item_bg);
    }

    /** Colours the card after delayMs: 3 right, 4 wrong. */
    public void showResult(final int state, int delayMs) {
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.setBackgroundResource(state == STATE_RIGHT ? R.drawable.dodot_item_right : R.drawable.dodot_item_wrong);
            }
        }, delayMs);
    }
}
