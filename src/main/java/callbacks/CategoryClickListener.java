package callbacks;

import android.view.View;

import app.words.CategoryEntry;

/**
 * Clicks on a category row: row is the whole row, clicked the view that was touched.
 */
public interface CategoryClickListener {
    void onItemClick(View row, View clicked, CategoryEntry category, int position);

    void onItemLongClick(View row, View clicked, CategoryEntry category, int position);
}
