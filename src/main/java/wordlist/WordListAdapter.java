package wordlist;

import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.wordlist.WordItemViewHolder;
import app.words.Word;
import listeners.WordActionListener;

/**
 * One column of the matching game. The draggable column shows the words, and a touch starts a drag
 * of the row (the row view is the drag's local state, read by DodotDragListener). The other column
 * shows the definitions; once a check marked a word right, its row offers the box that marks it
 * for removal from practice.
 */
public class WordListAdapter extends RecyclerView.Adapter<WordItemViewHolder>
        implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final int layout;
    public final List<Word> words;
    public final boolean draggable;
    public final boolean showWords;
    public final WordActionListener listener;

    public WordListAdapter(Context context, int layout, List<Word> words, boolean draggable,
                           boolean showWords, WordActionListener listener) {
        this.context = context;
        this.layout = layout;
        this.words = words;
        this.draggable = draggable;
        this.showWords = showWords;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WordItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WordItemViewHolder holder = new WordItemViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        if (draggable) {
            holder.itemView.setOnTouchListener(this);
        }
        holder.checkbox.setOnCheckedChangeListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordItemViewHolder holder, int position) {
        Word word = words.get(position);
        holder.text.setText(showWords ? word.word : word.definition);
        holder.contentView.setVisibility(View.VISIBLE);
        holder.setDragState(WordItemViewHolder.STATE_NORMAL);
        holder.checkbox.setTag(null);
        holder.checkbox.setChecked(word.isDeleting);
        holder.checkbox.setTag(word);
        holder.checkbox.setVisibility(!draggable && word.checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public boolean onTouch(View row, MotionEvent event) {
        // The list is disabled once the answers are checked.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !((View) row.getParent()).isEnabled()) {
            return false;
        }
        listener.hideHandAnimation();
        ViewCompat.startDragAndDrop(row, ClipData.newPlainText("", ""), new View.DragShadowBuilder(row), row, 0);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean isChecked) {
        Word word = (Word) box.getTag();
        if (word != null) {
            word.isDeleting = isChecked;
            listener.updateRemoveButton();
        }
    }
}
