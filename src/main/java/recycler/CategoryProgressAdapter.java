/*
 * Binds each CategoryEntry of a shared list to a row of the given layout and turns its two counts
 * into a percent. Row clicks go to a CategoryClickListener together with the entry and its
 * position. The list is held by reference, so code that appends to it calls onItemAdded to have
 * the new row drawn.
 */
package recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CategoryClickListener;

import app.words.CategoryEntry;

import com.zaltario.smartwordapp.zaltario.R;

import java.util.List;

/**
 * The profile's per-category progress rows: name, a bar and its percent. position holds the
 * category's word total and wordCount its progress points (word_know points a known word); a row
 * click goes to the listener's onItemClick.
 */
public class CategoryProgressAdapter extends RecyclerView.Adapter<CategoryProgressAdapter.ProgressViewHolder> {

    public final Context context;
    public final int itemLayout;
    public final List<CategoryEntry> categories;
    public final CategoryClickListener listener;

    public CategoryProgressAdapter(Context context, int item, List<CategoryEntry> categories, CategoryClickListener listener) {
        this.context = context;
        this.itemLayout = item;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Only notifies the adapter; the entry must already be in categories at that position.
     */
    public void onItemAdded(int position) {
        notifyItemInserted(position);
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ProgressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
        CategoryEntry category = categories.get(position);
        // The most points a category can hold, since each of its words can reach word_know points.
        int max = category.position * context.getResources().getInteger(R.integer.word_know);
        // Integer percent, truncated. For example, 3 words with word_know 5 give max 15, and 9
        // points give 9*100/15 = 60. An empty category gives 0 rather than dividing by zero.
        int percent = max == 0 ? 0 : category.wordCount * 100 / max;
        holder.name.setText(category.translation);
        holder.progress.setProgress(percent);
        holder.percent.setText(context.getString(R.string.dailyprec, percent));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final ProgressBar progress;
        public final TextView percent;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cat_name);
            progress = itemView.findViewById(R.id.cat_progress);
            percent = itemView.findViewById(R.id.cat_percent);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View clicked) {
            // NO_POSITION comes back between a data change and the next layout, so clicks on such
            // a row are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(itemView, clicked, categories.get(position), position);
        }
    }
}
