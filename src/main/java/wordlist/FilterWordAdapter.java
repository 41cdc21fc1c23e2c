/*
 * Inflates one card of the given layout per Word in the list and fills three text views from the
 * word's word, pronounce and definition fields. The list is kept by reference, so changes to it
 * show only after the owner notifies the adapter.
 */
package wordlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltario.smartwordapp.zaltario.R;

import java.util.List;

import app.words.Word;

/**
 * The cards of FilterWords: one card per word of the shared list, with the word, its
 * pronunciation and its definition.
 */
public class FilterWordAdapter extends RecyclerView.Adapter<FilterWordAdapter.CardHolder> {
    public final int layout;
    public final List<Word> words;

    public FilterWordAdapter(int layout, List<Word> words) {
        this.layout = layout;
        this.words = words;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the card takes the parent's layout
        // params and the RecyclerView adds it itself.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Word word = words.get(position);
        holder.word.setText(word.word);
        holder.pronounce.setText(word.pronounce);
        holder.definition.setText(word.definition);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Looks the three views up once per card, so binding only sets their text.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final TextView word;
        public final TextView pronounce;
        public final TextView definition;

        public CardHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.card_word);
            pronounce = itemView.findViewById(R.id.card_pronounce);
            definition = itemView.findViewById(R.id.card_definition);
        }
    }
}
