/*
 * Turns a list of language codes into RecyclerView rows. Each row is inflated from the layout
 * passed in. Binding builds a Locale from the code, shows the language's name in that language and
 * in the current locale, loads a circular flag image and sets the row background. The listener is
 * handed to every holder; the adapter itself never calls it.
 */
package app.wordlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppUtils;
import listeners.LanguageListener;

import com.zaltario.smartwordapp.zaltario.R;

import java.util.List;
import java.util.Locale;

/*
 Creates and populates a row in a list of languages
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

    public final List<String> languages;
    public final Context context;
    public final int itemLayout;
    public final LanguageListener listener;

    public LanguageAdapter(Context context, int item, List<String> languages, LanguageListener listener) {
        this.languages = languages;
        this.context = context;
        this.itemLayout = item;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //  get the view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(this.itemLayout, parent, false);

        // The holder gets the adapter's stored context, not the parent's, and the shared listener.
        return new LanguageViewHolder(context, itemView, listener);
    }

    //populate it
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // The string is used directly as a Locale language code, e.g. "de" gives "Deutsch"
        // natively and "German" on an English configuration.
        String language = languages.get(position);
        holder.languageCode = language;
        Locale loc = new Locale(language);
        holder.nativeName.setText( loc.getDisplayName(loc) );
        // Uses the locale from the holder context's configuration, so it follows the app's current
        // language.
        holder.localName.setText( loc.getDisplayName( holder.context.getResources().getConfiguration().locale ) );
        AppUtils.loadCircleImage(holder.context, language, holder.flagImage);
        // Set on every bind, so a recycled row always starts from the same background drawable.
        holder.itemView.setBackground( holder.context.getDrawable(R.drawable.languageitemback));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }
}
