package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CategoryClickListener;

import app.words.CategoryEntry;

import com.zaltario.smartwordapp.zaltario.R;

import java.util.ArrayList;

/**
 * Grid of category rows: name, known and total word counts, and the selection background. The
 * row, its edit and (on categories that are not locked) share buttons go to the listener's onItemClick, a long press to
 * onItemLongClick.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public final Context context;
    public final int itemLayout;
    public final ArrayList<CategoryEntry> categories;
    public final CategoryClickListener listener;

    public CategoryAdapter(Context context, int item, ArrayList<CategoryEntry> categories, CategoryClickListener listener) {
        this.context = context;
        this.itemLayout = item;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryEntry category = categories.get(position);
        holder.name.setText(category.translation);
        holder.count.setText(context.getString(R.string.category_word_count, category.wordCount, category.position));
        holder.catLinear.setBackground(context.getDrawable(category.selected
                ? R.drawable.item_selected_bg : R.drawable.item_unselected_bg));
        // As in CategoryInfo's menu, only a category that is not locked (visible) can be shared.
        holder.share.setVisibility(category.visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public final TextView name;
        public final TextView count;
        public final View catLinear;
        public final View share;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cat_name);
            count = itemView.findViewById(R.id.cat_count);
            catLinear = itemView.findViewById(R.id.cat_linear);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.findViewById(R.id.category_edit).setOnClickListener(this);
            share = itemView.findViewById(R.id.share);
            share.setOnClickListener(this);
        }

        @Override
        public void onClick(View clicked) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(itemView, clicked, categories.get(position), position);
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                listener.onItemLongClick(itemView, view, categories.get(position), position);
            return true;
        }
    }
}
