/*
 * Holds the views of one word row and handles its clicks. The adapter sets the word and selection
 * mode at bind time, and clicks act on that current word. The speak button reads the word aloud.
 * The two score buttons store a "know" or "don't know" value for the word in the PointRepository
 * under the list name and recolor the bar at once. Any other click on the row toggles the word's
 * deletion flag, but only in selection mode.
 */
package app.wordlist;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.TextSpeaker;
import app.words.PointRepository;
import app.words.Word;
import app.words.WordStatsSource;

import com.zaltario.smartwordapp.zaltario.R;

public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView wordText;
    public final TextView definitionText;
    public final CardView colorBar;
    public final TextView pronounceText;
    public final ImageButton speakButton;
    public final CheckBox checkBox;
    public final Context context;
    public final PointRepository wordStore;
    public Word word;
    public boolean selectionMode;
    public final TextSpeaker speaker;
    public static final int defaultState = 0;
    /**
     * Both values come from integer resources and serve both as the stored score and as the input
     * for the bar color.
     */
    public final int knowColor;
    public final int unfilteredColor;
    public final String listName;

    /*
    create te holder that holds a view for display
     */
    public WordViewHolder(View itemView, TextSpeaker speaker, Context context, String listName) {
        //view created by a recyclerView
        super(itemView);

        //set up the components in the view
        this.wordText = itemView.findViewById(R.id.word);
        this.definitionText = itemView.findViewById(R.id.definition);
        this.colorBar = itemView.findViewById(R.id.colorBar);
        this.speakButton = itemView.findViewById(R.id.speakWord);

        ImageButton iKnow = itemView.findViewById(R.id.iknow);
        ImageButton iDontKnow = itemView.findViewById(R.id.idontknow);
        this.checkBox = itemView.findViewById(R.id.checkbox);
        this.pronounceText = itemView.findViewById(R.id.pronounce);


        this.speaker = speaker;
        this.context = context;
        this.listName = listName;

        speakButton.setOnClickListener(this);
        iKnow.setOnClickListener(this);
        iDontKnow.setOnClickListener(this);
        itemView.setOnClickListener(this);

        // Fetched once per holder; the adapter reads scores from this same store when binding.
        wordStore = PointRepository.getInstance(context);

        knowColor = context.getResources().getInteger(R.integer.word_know);
        unfilteredColor = context.getResources().getInteger(R.integer.word_unfiltered);
    }


    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; anything other than the three buttons is the row
        // itself, since itemView shares this listener.
        if (v.getId() == R.id.speakWord) {
            //click on the speak square
            if (speaker != null) {
                speaker.speak(this.word.word);
            }
        }
        else if (v.getId() == R.id.iknow) {
            //click on the "know it" square
            wordStore.setPointValue(word.extId, knowColor, listName );
            // Recolors the bar immediately instead of waiting for the next bind to read the stored
            // score back.
            colorBar.setCardBackgroundColor(WordStatsSource.getScoreColor(context, knowColor) );
        }
        else if (v.getId() == R.id.idontknow) {
            //click on the "don't know it" square
            wordStore.setPointValue(word.extId, unfilteredColor, listName  );
            colorBar.setCardBackgroundColor(WordStatsSource.getScoreColor(context, unfilteredColor) );
        }
        else {
            // Outside selection mode a row click has no effect.
            if (selectionMode) {
                //toggle select
                this.word.isDeleting = !this.word.isDeleting;
                // Keeps the check box in step with the flag just flipped.
                this.checkBox.setChecked(this.word.isDeleting);
            }
        }
    }

}
