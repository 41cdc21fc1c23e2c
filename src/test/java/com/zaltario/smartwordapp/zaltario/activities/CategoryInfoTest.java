/*
 * Runs CategoryInfo under Robolectric for a guest learning Spanish from English, opened from the
 * Categories grid. It covers a built-in category, a user category taken through adding, deleting,
 * renaming and removing, and the all-learning-words view. open hands the screen's speech engine a
 * successful init; a screen launched without it stays in the loading state. Dialogs are found with
 * getLatestDialog, lists get a fixed layout before rows are read, and column queries
 * AppDatabase.INSTANCE directly.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryInfoTest {

    @Test
    public void categoryScreenJobFromCategoriesReachesTheDatabase() throws Exception {
        Categories categories = guestCategories();
        RecyclerView grid = categories.findViewById(R.id.categories_recycleview);
        // The grid is laid out first so that firstWords can find the card's view holder.
        layOut(grid);
        // The card's edit icon opens the category screen, whereas a tap on the card itself selects
        // it, as the last test shows.
        firstWords(categories, grid).findViewById(R.id.category_edit).performClick();
        CategoryInfo firstWords = open(AppHost.nextStarted(categories));
        // a built-in category is locked: no add button, and its menu only sorts
        assertEquals(View.GONE, firstWords.addWordButton.getVisibility());
        assertNull(menu(firstWords).findItem(R.id.remove_word));
        layOut(firstWords.wordList);
        // Category "1" holds 12 words, and all of them fit as children at this height, with "hola"
        // first in stored order.
        assertEquals(12, firstWords.wordList.getChildCount());
        assertEquals("hola", text(firstWords.wordList.getChildAt(0), R.id.word));
        shadowOf(firstWords).clickMenuItem(R.id.sort);
        // The sort popup is driven through performIdentifierAction on its menu; once the words are
        // sorted by word, "agua" comes first.
        firstWords.sortMenu.getMenu().performIdentifierAction(R.id.sort_word, 0);
        AppHost.settle();
        assertEquals("agua", firstWords.words.get(0).word);

        CategoryInfo info = newCategory(categories, "Trip");
        String extId = info.category.extId;
        // Share, tapped while the words still wait for the speech engine, does nothing.
        CategoryInfo loading = AppHost.launch(CategoryInfo.class, new Intent(info.getIntent()));
        shadowOf(loading).clickMenuItem(R.id.share);
        AppHost.settle();
        assertEquals(info.getString(R.string.load_words), loading.notificationView.report);
        info.addWordButton.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        idle();
        // Yes on the dialog's prompt turns translation on, so typing "hola" fills the definition
        // "hello" before the word is added.
        add.findViewById(R.id.yes).performClick();
        idle();
        addWord(add, "hola", null);
        assertEquals("hello", ((EditText) add.findViewById(R.id.usr_def_word)).getText().toString());
        add.findViewById(R.id.add_word).performClick();
        addWord(add, "gracias", null);
        add.findViewById(R.id.add_word).performClick();
        // Only "adios" gets a typed definition, so the stored pairs hold two translated
        // definitions and one typed one, in wordid order.
        addWord(add, "adios", "bye");
        add.findViewById(R.id.add_word).performClick();
        add.findViewById(R.id.close).performClick();
        assertEquals("hola=hello,gracias=thank you,adios=bye",
                column("SELECT word||'='||definition FROM words WHERE cat_id=? ORDER BY wordid", extId));

        shadowOf(info).clickMenuItem(R.id.remove_word);
        layOut(info.wordList);
        // In delete mode both a row tap and the row's checkbox tick a word; here rows 0 and 2 are
        // ticked, "hola" and "adios".
        info.wordList.getChildAt(0).performClick();
        info.wordList.getChildAt(2).findViewById(R.id.checkbox).performClick();
        // While delete mode is on, the add button asks to confirm deletion instead of opening the
        // add dialog. Yes removes the ticked words, leaving only "gracias".
        info.addWordButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        AppHost.settle();
        assertFalse(info.deleteMode);
        assertEquals("gracias", column("SELECT word FROM words WHERE cat_id=?", extId));

        shadowOf(info).clickMenuItem(R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.cat_name_usr)).setText("Holiday");
        rename.findViewById(R.id.cat_ok_btn).performClick();
        assertEquals("Holiday", info.getSupportActionBar().getTitle().toString());
        // The rename reaches both the action bar title and the name column without a settle in
        // between.
        assertEquals("Holiday", column("SELECT name FROM category WHERE ext_id=?", extId));

        shadowOf(info).clickMenuItem(R.id.removecat);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        AppHost.settle();
        assertTrue(info.isFinishing());
        // column returns an empty string when no rows match, so these two checks show the category
        // and its words are both gone.
        assertEquals("", column("SELECT name FROM category WHERE ext_id=?", extId));
        assertEquals("", column("SELECT word FROM words WHERE cat_id=?", extId));
    }

    @Test
    public void deleteModeIsLeftWithoutDeletingByCancelNoBackOrAnEmptyTick() throws Exception {
        Categories categories = guestCategories();
        CategoryInfo info = newCategory(categories, "Trip");
        String extId = info.category.extId;
        info.addWordButton.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        idle();
        // No on the prompt leaves translation off, so both definitions are typed by hand.
        add.findViewById(R.id.no).performClick();
        addWord(add, "hola", "hello");
        add.findViewById(R.id.add_word).performClick();
        addWord(add, "adios", "bye");
        add.findViewById(R.id.add_word).performClick();
        add.findViewById(R.id.close).performClick();
        layOut(info.wordList);
        // outside delete mode a row click ticks nothing
        info.wordList.getChildAt(0).performClick();
        assertFalse(info.words.get(0).isDeleting);

        shadowOf(info).clickMenuItem(R.id.remove_word);
        layOut(info.wordList);
        info.wordList.getChildAt(0).performClick();
        assertTrue(info.words.get(0).isDeleting);
        // This is the first of four ways out: cancel_delete leaves delete mode and unticks the
        // row.
        info.findViewById(R.id.cancel_delete).performClick();
        assertFalse(info.deleteMode);
        assertFalse(info.words.get(0).isDeleting);

        shadowOf(info).clickMenuItem(R.id.remove_word);
        layOut(info.wordList);
        info.wordList.getChildAt(1).performClick();
        info.addWordButton.performClick();
        // The second way out: no in the confirm dialog leaves delete mode without deleting the
        // ticked row.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_btn).performClick();
        assertFalse(info.deleteMode);

        shadowOf(info).clickMenuItem(R.id.remove_word);
        // Back in delete mode only leaves the mode; the screen itself must not finish.
        info.onBackPressed();
        assertFalse(info.deleteMode);
        assertFalse(info.isFinishing());

        shadowOf(info).clickMenuItem(R.id.remove_word);
        // The last way out confirms with nothing ticked: the mode ends and both words stay, in
        // wordid order.
        info.addWordButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        AppHost.settle();
        assertFalse(info.deleteMode);
        assertEquals("hola,adios", column("SELECT word FROM words WHERE cat_id=? ORDER BY wordid", extId));
    }

    @Test
    public void addWordNeedsBothFieldsAndStoresSwappedInputUnderTheLearnLanguage() throws Exception {
        Categories categories = guestCategories();
        CategoryInfo info = newCategory(categories, "Trip");
        String extId = info.category.extId;
        info.addWordButton.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        idle();
        add.findViewById(R.id.yes).performClick();
        idle();
        EditText word = add.findViewById(R.id.usr_word);
        EditText definition = add.findViewById(R.id.usr_def_word);
        int red = info.getColor(R.color.red);

        // Adding with an empty word turns the word field's hint red. An untranslatable word then
        // leaves the definition empty, so the next add turns the definition's hint red, and
        // nothing is stored.
        add.findViewById(R.id.add_word).performClick();
        assertEquals(red, word.getCurrentHintTextColor());
        addWord(add, "xyzzy", null);
        assertEquals("", definition.getText().toString());
        add.findViewById(R.id.add_word).performClick();
        assertEquals(red, definition.getCurrentHintTextColor());
        assertEquals("", column("SELECT word FROM words WHERE cat_id=?", extId));

        // swapped, the mother-language word is typed first and translated into the learn language
        add.findViewById(R.id.swap_langs).performClick();
        addWord(add, "thank you", null);
        assertEquals("gracias", definition.getText().toString());
        add.findViewById(R.id.add_word).performClick();
        // After the swap, the learn-language word is stored in word and the typed text in
        // definition.
        assertEquals("gracias=thank you", column("SELECT word||'='||definition FROM words WHERE cat_id=?", extId));
        // The new word's points row holds word_filtered in the es column, which shares its name
        // with the learn language here.
        assertEquals(String.valueOf(info.getResources().getInteger(R.integer.word_filtered)),
                column("SELECT es FROM points WHERE ext_id=(SELECT ext_id FROM words WHERE cat_id=?)", extId));
        assertEquals(1, info.wordList.getAdapter().getItemCount());

        // switched off, nothing is translated, and the dialog opens switched off next time
        add.findViewById(R.id.auto_translate_box).performClick();
        addWord(add, "hello", null);
        assertEquals("", definition.getText().toString());
        add.findViewById(R.id.close).performClick();
        info.addWordButton.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.auto_translate_box)).isChecked());
        // With auto-translate off, the download question stays hidden when the dialog opens again.
        assertEquals(View.GONE, again.findViewById(R.id.ask_download_group).getVisibility());
    }

    @Test
    public void unknownCategoryClosesAndTheLearningWordsListOnlyShows() throws Exception {
        Categories categories = guestCategories();
        RecyclerView grid = categories.findViewById(R.id.categories_recycleview);
        layOut(grid);
        // a tap on the card selects the category for learning
        firstWords(categories, grid).performClick();
        AppHost.settle();

        Intent unknown = new Intent(categories, CategoryInfo.class).putExtra("cat_id", 999);
        // An id that matches no category makes the screen finish as soon as it is launched.
        assertTrue(AppHost.launch(CategoryInfo.class, unknown).isFinishing());

        // MainActivity's word list
        Intent all = new Intent(categories, CategoryInfo.class).putExtra("all_learning_words", true);
        // The 12 words match the count of category "1", which the card tap above selected.
        CategoryInfo learning = open(all);
        // This view has no add pane and no rename item, but its sort item stays visible.
        assertEquals(View.GONE, learning.addWordPane.getVisibility());
        assertEquals(12, learning.words.size());
        assertNull(menu(learning).findItem(R.id.rename));
        assertTrue(menu(learning).findItem(R.id.sort).isVisible());
    }

    /** A guest signed in through Auth, learning es from en, with the Categories screen loaded. */
    private static Categories guestCategories() throws Exception {
        // commit writes the languages before Categories starts, and no level extra is passed here,
        // unlike in CategoriesTest.
        AppHost.guestLearning("es", "en").commit();
        Context context = RuntimeEnvironment.getApplication();
        return AppHost.launch(Categories.class, new Intent(context, Categories.class));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CategoryInfo newCategory(Categories categories, String name) {
        categories.findViewById(R.id.add_new_cat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cat_name_usr)).setText(name);
        dialog.findViewById(R.id.cat_ok_btn).performClick();
        AppHost.settle();
        return open(AppHost.nextStarted(categories));
    }

    /** Launches the screen and hands its speaker the engine's start, as the system's TTS does. */
    private static CategoryInfo open(Intent intent) {
        CategoryInfo info = AppHost.launch(CategoryInfo.class, intent);
        // Robolectric's speech shadow doesn't report the engine's start by itself, so SUCCESS is
        // passed to the listener it captured.
        shadowOf(info.syncManager.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppHost.settle();
        return info;
    }

    private static void addWord(Dialog dialog, String word, String definition) {
        ((EditText) dialog.findViewById(R.id.usr_word)).setText(word);
        if (definition != null) {
            ((EditText) dialog.findViewById(R.id.usr_def_word)).setText(definition);
        }
        // Running queued main-looper work puts any definition filled from the typed word in place
        // before the caller checks or adds it.
        idle();
    }

    private static android.view.Menu menu(CategoryInfo info) {
        // The toolbar's own menu is read so that tests can check which items exist and which are
        // visible.
        return ((androidx.appcompat.widget.Toolbar) info.findViewById(R.id.toolbarcatinfo)).getMenu();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The card of the built-in category "1" (its place depends on the ext_id of "My words"). */
    private static View firstWords(Categories categories, RecyclerView grid) {
        // Scans the grid's entries for ext_id "1" and throws past the end if there is none. The
        // grid must already be laid out, or the view holder is null.
        int position = 0;
        while (!"1".equals(categories.categories.get(position).extId)) position++;
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View view) {
        // Measuring exactly 1080 by 2400 and then laying out makes the RecyclerView bind its rows,
        // and all 12 rows of category "1" fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }

    private static String column(String sql, Object... args) {
        StringBuilder out = new StringBuilder();
        // Runs the query with its bound arguments and joins the first column of each row with
        // commas: rows "hola" and "adios" give "hola,adios", and no rows give an empty string.
        try (Cursor cursor = AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                out.append(out.length() > 0 ? "," : "").append(cursor.getString(0));
            }
        }
        return out.toString();
    }
}
