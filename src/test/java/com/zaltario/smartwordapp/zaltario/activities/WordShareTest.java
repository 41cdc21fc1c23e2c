/*
 * Robolectric tests for WordShare, the screen that receives plain text sent from another app's
 * share sheet. A known word is translated, stored under the "My words" category with points -1 and
 * counted in last_fav_word_count; an unknown word shows the error panel and is not stored. A
 * missing user or a missing or identical language pair sends the user to login or language
 * selection, and the screen finishes. The helper column reads results straight from AppDatabase
 * with raw SQL so the tests check what was really written.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordShareTest {

    @Test
    public void sharedKnownWordIsAddedWithItsTranslationToMyWords() throws Exception {
        // Learns Spanish from English; the Categories screen has been loaded once before sharing.
        Context context = guestWithCategories("es", "en");
        WordShare share = AppHost.launch(WordShare.class, shared(context, "hola"));
        // With MainActivity not yet opened, the screen first asks before translating.
        assertEquals(View.VISIBLE, share.askPanel.getVisibility());
        share.findViewById(R.id.yes).performClick();
        // The translation comes back through posted work, so the looper is drained before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", share.definitionInput.getText().toString());
        share.findViewById(R.id.add_word).performClick();
        AppHost.settle();

        assertTrue(share.isFinishing());
        // SQLite's || joins word and definition as "hola=hello" for each row in "My words".
        assertEquals("hola=hello", column("SELECT word||'='||definition FROM words JOIN category"
                + " ON category.ext_id = words.cat_id WHERE category.name='My words'"));
        // A shared word starts at -1 in the learning language's points column.
        assertEquals("-1", column("SELECT points.es FROM points JOIN words ON points.ext_id = words.ext_id"
                + " JOIN category ON category.ext_id = words.cat_id WHERE category.name='My words'"));
        assertEquals(1, prefs(context).getInt(context.getString(R.string.last_fav_word_count), 0));
    }

    @Test
    public void modelsMainActivityDownloadedAskNothingAndAnUnknownWordShowsTheFailure() throws Exception {
        Context context = guestWithCategories("es", "en");
        // Opening MainActivity first changes the flow: the ask panel is skipped.
        AppHost.launch(MainActivity.class, new Intent(context, MainActivity.class));

        WordShare share = AppHost.launch(WordShare.class, shared(context, "xyzzy"));
        assertEquals(View.GONE, share.askPanel.getVisibility());
        assertEquals(View.VISIBLE, share.errorPanel.getVisibility());
        // An unknown word leaves the definition empty and shows the error panel.
        assertEquals("", share.definitionInput.getText().toString());
        share.findViewById(R.id.add_word).performClick();
        AppHost.settle();
        // column returns "" when no row matches, so the empty string means nothing was stored.
        assertEquals("", column("SELECT word FROM words WHERE word='xyzzy'"));
    }

    @Test
    public void missingUserOrLanguagesOpenTheSetupScreen() throws Exception {
        // Providers are installed but nobody is signed in, so the share screen goes to login.
        AppHost.installProviders();
        Context context = RuntimeEnvironment.getApplication();
        WordShare noUser = redirected(shared(context, "hola"));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(noUser).getComponent().getClassName());
        assertTrue(noUser.isFinishing());

        // The anonymous sign-in completes through the main looper, hence the idle before the next
        // share.
        FirebaseAuth.getInstance().signInAnonymously();
        shadowOf(Looper.getMainLooper()).idle();
        WordShare noLanguages = redirected(shared(context, "hola"));
        assertEquals(LanguageSelector.class.getName(), AppHost.nextStarted(noLanguages).getComponent().getClassName());
        assertTrue(noLanguages.isFinishing());

        // Learning and mother language both "es" counts as not set and also leads to
        // LanguageSelector.
        languages(context, "es", "es");
        WordShare sameLanguages = redirected(shared(context, "hola"));
        assertEquals(LanguageSelector.class.getName(), AppHost.nextStarted(sameLanguages).getComponent().getClassName());
        assertTrue(sameLanguages.isFinishing());
    }

    /** A screen that finishes in onCreate is destroyed by the system without being resumed. */
    private static WordShare redirected(Intent intent) {
        // Only create() runs because the screen finishes in onCreate; going on to resume would not
        // match what the system does.
        return Robolectric.buildActivity(WordShare.class, intent).create().get();
    }

    /** Text shared from another app, as its share sheet sends it. */
    private static Intent shared(Context context, String text) {
        // ACTION_SEND with type text/plain and EXTRA_TEXT, aimed straight at WordShare by class
        // name.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setClassName(context, WordShare.class.getName());
    }

    /** A guest signed in through Auth, with languages set and the Categories screen loaded once. */
    private static Context guestWithCategories(String learn, String mother) throws Exception {
        // guestLearning returns an editor that must be committed before the screens read the
        // languages.
        AppHost.guestLearning(learn, mother).commit();
        Context context = RuntimeEnvironment.getApplication();
        AppHost.launch(Categories.class, new Intent(context, Categories.class));
        return context;
    }

    private static void languages(Context context, String learn, String mother) {
        prefs(context).edit().putString(context.getString(R.string.learnlang), learn)
                .putString(context.getString(R.string.motherlang), mother).commit();
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
    }

    private static String column(String sql) {
        // Joins the first column of every row with commas; yields "" when the query returns no
        // rows, and the cursor is closed by try-with-resources.
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                out.append(out.length() > 0 ? "," : "").append(cursor.getString(0));
            }
        }
        return out.toString();
    }
}
