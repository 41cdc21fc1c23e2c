/*
 * Drives the About screen under Robolectric, reaching it the way a user does: a guest start
 * through the launcher to MainActivity, its settings button, then the "about" row of the settings
 * list. Each test taps preference rows by key through click, then reads the dialog, the started
 * intent or the document store that the tap produced. The feedback and report tests read back what
 * they wrote by querying the collection through a fresh CloudSync. They settle once after the send
 * and again after the query, before reading its result.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.dialogs.UserFeedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import app.billing.CloudSync;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionAndEachPageFromTheAssets() throws Exception {
        AboutActivity about = openAbout();
        PreferenceFragmentCompat fragment = fragment(about);
        // The summary must equal this literal version string, so the assertion has to change
        // whenever the app's version does.
        assertEquals("1.47", fragment.findPreference("version").getSummary());
        // Each pair is a preference key and the asset its dialog loads. For each one the loop
        // checks the WebView's URL, that the asset opens and is not empty, and that the dialog's
        // no button dismisses it.
        String[][] pages = {{"policy", "Privacy_policy.html"}, {"termsuse", "Terms_of_use.html"},
                {"opensource", "open_source_licenses.html"}, {"iconcredit", "icons.html"}, {"font_licences", "font_licences.html"}};
        for (String[] page : pages) {
            click(fragment, page[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            WebView web = dialog.findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + page[1], shadowOf(web).getLastLoadedUrl());
            // open throws for a missing asset and read returns -1 for an empty one, so either case
            // fails the test.
            try (InputStream html = about.getAssets().open(page[1])) {
                assertTrue(html.read() >= 0);
            }
            // A new dialog opens on every pass, and this check makes sure each one is closed by
            // its own no button.
            dialog.findViewById(R.id.dialog_no_btn).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void feedbackIsStoredInTheDocumentStoreAndContactOpensMail() throws Exception {
        AboutActivity about = openAbout();
        click(fragment(about), "sendfeedback");
        // Robolectric doesn't follow startActivity, so the intent the About screen started is
        // taken and launched by hand.
        UserFeedback feedback = AppHost.launch(UserFeedback.class, AppHost.nextStarted(about));
        // Four stars and a typed message go in, and the stored document must then carry rating 4
        // and usr_msg equal to that text.
        feedback.findViewById(R.id.star4).performClick();
        ((EditText) feedback.findViewById(R.id.tell_more)).setText("More words please");
        feedback.findViewById(R.id.send).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.success).getVisibility());
        // Only the first document of the collection is read, through iterator().next(); nothing is
        // checked about any others.
        Task<QuerySnapshot> stored = new CloudSync(about).firestore.collection("feedback").get();
        AppHost.settle();
        DocumentSnapshot sent = stored.getResult().iterator().next();
        // The rating is read as a Number and widened, so the check holds whether it was stored as
        // an int or a long.
        assertEquals(4L, ((Number) sent.get("rating")).longValue());
        assertEquals("More words please", sent.getString("usr_msg"));

        click(fragment(about), "contact");
        // The started intent wraps the mail intent in EXTRA_INTENT, and that inner intent must be
        // SENDTO with the contact_url string as its data.
        Intent mail = AppHost.nextStarted(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(about.getString(R.string.contact_url), mail.getDataString());
    }

    @Test
    public void problemReportIsStoredInTheDocumentStore() throws Exception {
        AboutActivity about = openAbout();
        click(fragment(about), "bugreport");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.subject)).setText("Crash");
        ((EditText) dialog.findViewById(R.id.problem)).setText("It closed on start");
        dialog.findViewById(R.id.send).performClick();
        AppHost.settle();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.success).getVisibility());
        Task<QuerySnapshot> reports = new CloudSync(about).firestore.collection("reports").get();
        AppHost.settle();
        // Exactly one report is expected, so a second write during the same test would fail here.
        assertEquals(1, reports.getResult().size());
        DocumentSnapshot report = reports.getResult().iterator().next();
        assertEquals("Crash", report.getString("subject"));
        assertEquals("It closed on start", report.getString("problem"));
    }

    /** Settings' About entry, reached from MainActivity's settings button. */
    private static AboutActivity openAbout() throws Exception {
        MainActivity main = startAsGuest();
        main.findViewById(R.id.settings).performClick();
        SettingsActivity settings = AppHost.launch(SettingsActivity.class, AppHost.nextStarted(main));
        // The settings screen keeps its preference fragment in the container R.id.settings, the
        // same id that fragment() reads on the About screen.
        click((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings), "about");
        return AppHost.launch(AboutActivity.class, AppHost.nextStarted(settings));
    }

    private static PreferenceFragmentCompat fragment(AboutActivity about) {
        return (PreferenceFragmentCompat) about.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** Taps the preference's row in the list. */
    private static void click(PreferenceFragmentCompat fragment, String key) {
        RecyclerView list = fragment.getListView();
        // The list's adapter implements PreferencePositionCallback, which maps a preference key to
        // its row position.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        // Idling after the scroll lets the layout pass bind the row, because
        // findViewHolderForAdapterPosition can return null for an unbound position. The second
        // idle runs the work the click posted before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Guest sign-in and the languages as the language screens store them; the launcher then opens MainActivity. */
    private static MainActivity startAsGuest() throws Exception {
        AppHost.guestLearning("en", "de").apply();
        // The launcher gets a plain ACTION_MAIN intent, as it would from the home screen, and the
        // next intent it starts is launched as MainActivity.
        launcherActivity launcher = AppHost.launch(launcherActivity.class, new Intent(Intent.ACTION_MAIN));
        return AppHost.launch(MainActivity.class, AppHost.nextStarted(launcher));
    }
}
