/*
 * Shows a filterable list of Word items in a RecyclerView. The adapter keeps two references:
 * allWords, the constructor's list, which filtering always searches, and words, the list actually
 * displayed. words starts as that same list and is replaced by each filter result. Binding fills
 * the row's text, check box, optional pronunciation line and a score color read from the holder's
 * store, while the holder handles clicks. Whether pronunciation can show is decided once, from the
 * list name, at construction.
 */
package app.wordlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppUtils;
import app.billing.TextSpeaker;
import app.words.Word;
import app.words.WordStatsSource;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordViewHolder> implements Filterable {

    /**
     * Positions refer to this displayed list, which may be a filtered subset of allWords.
     */
    public List<Word> words;
    public final List<Word> allWords;
    public final TextSpeaker speaker;
    public final Context context;
    public final int itemLayout;
    public Filter filter;
    public final boolean hasColorBar;
    public final String listName;
    /**
     * When true, every row shows its check box and a row click toggles the word's deletion flag in
     * the holder.
     */
    public boolean showCheckboxes = false;

    public WordListAdapter(Context context, int item, List<Word> words, TextSpeaker speaker, boolean checkboxes, String listName) {
        this.words = words;
        this.allWords = words;
        this.context = context;
        this.itemLayout = item;
        this.speaker = speaker;
        this.showCheckboxes = checkboxes;
        // Decided once per adapter from the list name; it does not change while filtering.
        this.hasColorBar = AppUtils.isPronounceLanguage(context, listName);
        this.listName = listName;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //  get the view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(this.itemLayout, parent, false);

        return new WordViewHolder(itemView, this.speaker, context, listName);
    }

    //populate it
    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position ) {
        Word word = this.words.get(position);
        //pass the display state on to the holder
        boolean selectionMode = this.showCheckboxes;
        boolean hasColorBar = this.hasColorBar;

        holder.word = word;
        holder.selectionMode = selectionMode;

        // Both branches set visibility because holders are recycled and could otherwise keep a
        // previous row's state.
        if (selectionMode)
            holder.checkBox.setVisibility(View.VISIBLE);
        else
            holder.checkBox.setVisibility(View.GONE);

        //show the pronunciation only where the list's language uses it
        if (hasColorBar) {
            String pronounce = word.pronounce;
            // A null or empty pronunciation hides the line instead of showing blank text.
            if (pronounce != null && pronounce.length() > 0 ) {
                holder.pronounceText.setVisibility(View.VISIBLE);
                holder.pronounceText.setText(pronounce);
            }
            else
                holder.pronounceText.setVisibility(View.GONE);
        }

        //keep the word's selection in step with the check box
        holder.checkBox.setOnCheckedChangeListener(new WordCheckedListener(word));
        // Runs after the new listener is attached, so on a recycled holder this change never
        // reaches the listener of the word it showed before.
        holder.checkBox.setChecked(word.isDeleting );

        //populate it
        holder.wordText.setText(word.word);
        holder.definitionText.setText(word.definition);

        // The score is read from the store on every bind, by the word's extId and the list name,
        // then mapped to a color.
        int keepScore = holder.wordStore.countRaw(word.extId, holder.listName);
        holder.colorBar.setCardBackgroundColor(WordStatsSource.getScoreColor(holder.context, keepScore) );

        if (holder.speaker == null) {
            holder.speakButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.words.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and then reused.
        if (filter == null)
            filter = new WordFilter();
        return filter;
    }

    public class WordFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns allWords itself, restoring the full list.
            if(constraint != null && constraint.length() != 0)
            {
                ArrayList<Word> filterList=new ArrayList<Word>();
                for(Word word: allWords)
                {
                    // Case-insensitive prefix match on either the word or its definition, e.g.
                    // "ca" matches the word "Cat" or a definition starting "Carry".
                    if(word.word.toUpperCase().startsWith(constraint.toString().toUpperCase()) || word.definition.toUpperCase().startsWith(constraint.toString().toUpperCase()))
                    {
                        filterList.add(word);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }else{
                results.count =  allWords.size();
                results.values = allWords;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Swaps the displayed list for the result, either a new filtered ArrayList or
            // allWords; allWords itself is never changed.
            words = (List<Word>) results.values;
            // let the adapter know about the updated list
            notifyDataSetChanged();
        }
    }

}
