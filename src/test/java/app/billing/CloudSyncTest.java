/*
 * Robolectric tests of sharing categories through links, driven through the real screens. A user
 * signs in, creates Trip with two words through the Categories dialog and presses Share. The test
 * reads the link out of the chooser intent the screen starts, then opens it through
 * launcherActivity into MainActivity. AppHost launches screens, is settled after each action and
 * returns the next started intent. Assertions read the word database with raw SQL and read the
 * text of a screen's notification view. Every test starts with signIn, which also stores Spanish
 * as the learning language and English as the mother language.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.words.CategoryEntry;
import app.words.CategoryRepository;
import app.words.Word;
import app.words.WordRepository;

@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /**
     * Ann shares her categories My words and Trip from Categories and gets their links (a built-in
     * row has no Share); Bob, on
     * the same device, opens Trip's through the launcher and gets the category with its words
     * (and none of My words').
     */
    @Test
    public void aSharedCategoryLinkOpenedThroughTheLauncherAddsTheCategoryWithItsWords() throws Exception {
        signIn("ann@example.com");
        Categories categories = openCategories();
        // Ann's Trip gets playa and maleta while the favourites category gets cometa, so the test
        // can later show that only Trip's words arrive.
        tripWithWords(categories);
        CategoryEntry trip = trip(categories);
        addWord(categories, category(categories, categories.getString(R.string.fav_cat_name)), "cometa", "kite");
        categories = openCategories();
        // The first visible row stands for a built-in category, whose Share button must stay
        // hidden.
        CategoryEntry builtIn = CategoryRepository.getInstance(categories).categoryDao.getAll().stream()
                .filter(c -> c.visible).findFirst().get();
        assertEquals(View.GONE, itemNamed(categories, builtIn.translation).findViewById(R.id.share).getVisibility());
        itemNamed(categories, categories.getString(R.string.fav_cat_name)).findViewById(R.id.share).performClick();
        AppHost.settle();
        // The intent started by the favourites' Share is taken and dropped here, so the next
        // nextStarted call returns Trip's chooser.
        AppHost.nextStarted(categories);
        itemNamed(categories, "Trip").findViewById(R.id.share).performClick();
        AppHost.settle();

        Intent view = linkOf(AppHost.nextStarted(categories));
        // The link must resolve to launcherActivity, which is how a tap on it reaches the app.
        assertEquals(launcherActivity.class.getName(),
                categories.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        FirebaseAuth.getInstance().e();
        signIn("bob@example.com");
        MainActivity main = open(view);
        // Before Yes is pressed, none of Trip's words are in this user's database.
        assertEquals(0, tripWords(main, trip));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        AppHost.settle();

        // Yes adds both of Trip's words, while cometa, which only My words' link carries, is
        // absent.
        assertEquals(2, tripWords(main, trip));
        assertEquals(0, WordRepository.getInstance(main).wordDao.countRaw(new SimpleSQLiteQuery(
                "SELECT COUNT(*) FROM words WHERE word = 'cometa'")));
        assertEquals(main.getString(R.string.cat_added), message(main.notificationView));
    }

    /** Ann shares Trip from its own screen and then unshares it: its link then shows the error. */
    @Test
    public void theLinkOfAnUnsharedCategoryShowsTheError() throws Exception {
        signIn("ann@example.com");
        Categories categories = openCategories();
        // tripWithWords returns the intent that opened Trip's CategoryInfo, so this screen shows
        // Trip.
        CategoryInfo info = AppHost.launch(CategoryInfo.class, tripWithWords(categories));
        CategoryEntry trip = trip(info);
        // The system's speech engine is ready; the words load then.
        shadowOf(info.syncManager.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppHost.settle();
        shadowOf(info).clickMenuItem(R.id.share);
        AppHost.settle();
        // The link is taken from the chooser now and opened only after the unshare below.
        Intent view = linkOf(AppHost.nextStarted(info));

        shadowOf(info).clickMenuItem(R.id.unshare);
        AppHost.settle();
        assertEquals(info.getString(R.string.complete_unshare), message(info.notificationView));
        MainActivity main = open(view);

        assertEquals(main.getString(R.string.get_cat_err), message(main.notificationView));
        // The error view holds the id of the category the link named.
        assertEquals(trip.extId, main.notificationView.errorText);
        // Back from another screen, the link is not fetched again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(main.getString(R.string.get_cat_err), message(main.notificationView));
    }

    @Test
    public void aGuestIsAskedToSignInInsteadOfSharing() throws Exception {
        // A null e-mail makes signIn use an anonymous account.
        signIn(null);
        tripWithWords(openCategories());
        Categories categories = openCategories();

        itemNamed(categories, "Trip").findViewById(R.id.share).performClick();

        assertEquals(categories.getString(R.string.need_log_in),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text)).getText().toString());
        AppHost.settle();
        // No chooser was started, so no link exists.
        assertNull(AppHost.nextStarted(categories));
    }

    @Test
    public void aFailedUploadShowsTheSharingErrorAndLeavesTheCategoryUnshared() throws Exception {
        signIn("ann@example.com");
        tripWithWords(openCategories());
        Categories categories = openCategories();
        // The device's document store cannot be read: a folder has taken its file's name.
        assertTrue(new File(categories.getFilesDir(), "firestore.json").mkdirs());

        itemNamed(categories, "Trip").findViewById(R.id.share).performClick();
        AppHost.settle();

        assertEquals(categories.getString(R.string.uploading_cat_error), message(categories.notificationView));
        assertNull(AppHost.nextStarted(categories));
        // Trip's enabled flag staying false is what this test takes as the category being left
        // unshared.
        assertFalse(trip(categories).enabled);
    }

    /**
     * Signs a user in on the device (a new account with this e-mail, or a guest for null) who
     * learns Spanish from English.
     */
    private static void signIn(String email) throws Exception {
        AppHost.installProviders();
        if (email == null) {
            FirebaseAuth.getInstance().signInAnonymously();
        } else {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        }
        // Idling the main looper lets the queued sign-in callbacks run before the preferences are
        // written and any screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so screens launched next already read es and en.
        context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE).edit()
                .putString(context.getString(R.string.learnlang), "es")
                .putString(context.getString(R.string.motherlang), "en").commit();
    }

    /** Categories, its grid laid out. */
    private static Categories openCategories() {
        Context context = RuntimeEnvironment.getApplication();
        Categories categories = AppHost.launch(Categories.class, new Intent(context, Categories.class));
        View grid = categories.categoriesRecycler;
        // A fixed 1080 by 4000 pixel layout lets the grid bind rows, so itemNamed can find
        // categories among its children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return categories;
    }

    /**
     * The user adds the category Trip in Categories (the app's dialog); it gets two words. Gives
     * the screen of Trip that its creation opened.
     */
    private static Intent tripWithWords(Categories categories) {
        categories.findViewById(R.id.add_new_cat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cat_name_usr)).setText("Trip");
        dialog.findViewById(R.id.cat_ok_btn).performClick();
        // Settled before trip() looks up the new row in the database.
        AppHost.settle();
        addWord(categories, trip(categories), "playa", "beach");
        addWord(categories, trip(categories), "maleta", "suitcase");
        // Creating Trip started its CategoryInfo screen; that intent is returned for the tests
        // that open it.
        return AppHost.nextStarted(categories);
    }

    private static void addWord(Context context, CategoryEntry category, String text, String definition) {
        Word word = new Word();
        // The word id is the category id followed by the text, so words within one category differ
        // by their text.
        word.extId = category.extId + text;
        word.categoryId = category.extId;
        word.word = text;
        word.definition = definition;
        WordRepository.getInstance(context).wordDao.insert(word);
    }

    private static CategoryEntry trip(Context context) {
        return category(context, "Trip");
    }

    private static CategoryEntry category(Context context, String name) {
        // findFirst().get() throws when no row has that name, which fails the test.
        return CategoryRepository.getInstance(context).categoryDao.getAll().stream()
                .filter(c -> name.equals(c.translation)).findFirst().get();
    }

    private static View itemNamed(Categories categories, String name) {
        // Only rows currently laid out as children are searched, so a category outside the
        // laid-out area is reported as missing.
        for (int i = 0; i < categories.categoriesRecycler.getChildCount(); i++) {
            View item = categories.categoriesRecycler.getChildAt(i);
            TextView title = item.findViewById(R.id.cat_name);
            if (title != null && name.contentEquals(title.getText())) {
                return item;
            }
        }
        // Failing here names the missing category instead of returning null to the caller.
        throw new AssertionError("no category " + name);
    }

    /** The link the chooser was asked to send, as the system hands it to the app when tapped. */
    private static Intent linkOf(Intent chooser) {
        // The chooser wraps the share intent under EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // VIEW together with BROWSABLE makes it look like a link tapped in a browser.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** Opens the link on this device: the launcher, which goes on to MainActivity. */
    private static MainActivity open(Intent view) {
        launcherActivity launcher = AppHost.launch(launcherActivity.class,
                view.setClassName(RuntimeEnvironment.getApplication(), launcherActivity.class.getName()));
        return AppHost.launch(MainActivity.class, AppHost.nextStarted(launcher));
    }

    /** How many of Trip's two words this user's database holds, in the category of Trip's id. */
    private static int tripWords(Context context, CategoryEntry trip) {
        // Counts only words whose category is named Trip and has Trip's ext_id, and only the two
        // exact word and definition pairs. For example, both pairs present give 2.
        return WordRepository.getInstance(context).wordDao.countRaw(new SimpleSQLiteQuery(
                "SELECT COUNT(*) FROM words JOIN category ON words.cat_id = category.ext_id"
                        + " WHERE category.name = 'Trip' AND category.ext_id = ? AND ((word = 'playa'"
                        + " AND definition = 'beach') OR (word = 'maleta' AND definition = 'suitcase'))",
                new Object[]{trip.extId}));
    }

    private static String message(View notificationView) {
        return ((TextView) notificationView.findViewById(R.id.notification_text)).getText().toString();
    }
}
