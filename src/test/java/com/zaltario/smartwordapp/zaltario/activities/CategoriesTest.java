/*
 * Tests the Categories grid for a guest learning German from English: making a named category,
 * which then opens in CategoryInfo, and deleting a category by long press. Each test starts from
 * guestCategories at level 0 and checks both the screen's list and the rows in CategoryRepository.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.words.CategoryEntry;
import app.words.CategoryRepository;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void addButtonMakesTheNamedCategoryAndOpensIt() throws Exception {
        Categories categories = guestCategories();

        categories.findViewById(R.id.add_new_cat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name does nothing.
        dialog.findViewById(R.id.cat_ok_btn).performClick();
        AppHost.settle();
        // An empty name leaves the dialog open so a name can still be typed.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.cat_name_usr)).setText("Trips");
        dialog.findViewById(R.id.cat_ok_btn).performClick();
        AppHost.settle();

        assertFalse(dialog.isShowing());
        Intent open = AppHost.nextStarted(categories);
        assertEquals(CategoryInfo.class.getName(), open.getComponent().getClassName());
        // The opened screen gets the new row's id as the cat_id extra, and the default of -1 makes
        // a missing extra fail at findById.
        CategoryEntry made = CategoryRepository.getInstance(categories).categoryDao
                .findById(open.getIntExtra("cat_id", -1)).blockingGet();
        assertEquals("Trips", made.translation);
        assertEquals("de", made.targetLanguage);
        // The new category's sourceText must match FirebaseAuth's f.v1() for the signed-in guest.
        assertEquals(FirebaseAuth.getInstance().f.v1(), made.sourceText);
    }

    @Test
    public void longPressDeletesOnlyTheUsersOwnCategory() throws Exception {
        Categories categories = guestCategories();
        RecyclerView grid = categories.categoriesRecycler;
        // builtIn becomes the first entry whose expanded flag is false, and own the first entry
        // whose flag is true. The test treats the flag as marking the user's own category, and
        // either loop throws if no such entry exists.
        int builtIn = 0;
        while (categories.categories.get(builtIn).expanded) builtIn++;
        int own = 0;
        while (!categories.categories.get(own).expanded) own++;
        CategoryEntry myWords = categories.categories.get(own);

        row(grid, builtIn).performLongClick();
        // The long press on a built-in card must open no dialog at all, which works because no
        // dialog was opened earlier in this test.
        assertNull(ShadowDialog.getLatestDialog());
        row(grid, own).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        AppHost.settle();

        assertFalse(categories.categories.contains(myWords));
        for (CategoryEntry entry : CategoryRepository.getInstance(categories).categoryDao.getAll()) {
            // The deleted row must also be gone from the table, not only from the screen's list.
            assertTrue(entry.rowId != myWords.rowId);
        }
    }

    /** A guest who learns German from English opens Categories at the first level. */
    private static Categories guestCategories() throws Exception {
        AppHost.guestLearning("de", "en").apply();
        Context context = RuntimeEnvironment.getApplication();
        return AppHost.launch(Categories.class, new Intent(context, Categories.class)
                .putExtra(context.getString(R.string.usr_lang_lvl), 0));
    }

    private static View row(RecyclerView grid, int position) {
        // A fixed 1080 by 4000 layout binds the view holders; without it
        // findViewHolderForAdapterPosition returns null for positions never laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
