package app.wordlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.LanguageListener;

import com.zaltario.smartwordapp.zaltario.R;

/**
 * One language row: flag, the name in the language itself and in the app's locale. A tap hands
 * the row and its language code to the listener.
 */
public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final TextView nativeName;
    public final TextView localName;
    public final ImageView flagImage;
    public final LanguageListener listener;
    public String languageCode;

    public LanguageViewHolder(Context context, View itemView, LanguageListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.nativeName = itemView.findViewById(R.id.native_name);
        this.localName = itemView.findViewById(R.id.local_name);
        this.flagImage = itemView.findViewById(R.id.language_flag);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onLanguageSelected(view, languageCode);
    }
}
