/*
 * Drives the About screen's report dialog through Robolectric and checks Firestore's "reports"
 * collection afterwards. A report is held back with the wait notice when the stored last_rep time
 * is nine minutes old. It is sent and last_rep is renewed when that time is eleven minutes old. A
 * report with an empty subject is never stored.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportDialogControllerTest {

    @Test
    public void reportWithinTheGapWaitsAndOneAfterItIsSent() throws Exception {
        AboutActivity about = aboutScreen();
        ReportDialogController controller = new ReportDialogController(about);
        // Backdating last_rep by nine minutes puts the previous report inside the gap, so the
        // dialog shows wait10min, keeps the send button, and writes no document.
        controller.preferences.edit().putLong("last_rep", System.currentTimeMillis() - 9 * 60_000L).apply();
        Dialog dialog = send(controller, "Crash");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wait10min).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.send).getVisibility());
        assertEquals(0, reports(about));

        // Eleven minutes back is past the gap, so the same send now shows success and stores
        // exactly one report.
        controller.preferences.edit().putLong("last_rep", System.currentTimeMillis() - 11 * 60_000L).apply();
        dialog = send(controller, "Crash");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.success).getVisibility());
        assertEquals(1, reports(about));
        long sent = controller.preferences.getLong("last_rep", 0);
        // Sending rewrites last_rep to the current time; the 5 000 ms tolerance covers the settle
        // time between the write and this check.
        assertEquals(System.currentTimeMillis(), sent, 5_000);
    }

    @Test
    public void reportWithoutSubjectIsNotSent() throws Exception {
        AboutActivity about = aboutScreen();
        // With an empty subject the progress view is never made visible and nothing reaches the
        // collection.
        Dialog dialog = send(new ReportDialogController(about), "");
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        assertEquals(0, reports(about));
    }

    private static Dialog send(ReportDialogController controller, String subject) {
        // ShadowDialog.getLatestDialog returns the dialog this call just opened, so the fields
        // filled below belong to it.
        controller.showReportDialog("", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.subject)).setText(subject);
        ((EditText) dialog.findViewById(R.id.problem)).setText("It closed");
        dialog.findViewById(R.id.send).performClick();
        // The click's Firestore write runs in the background; settle gives it time to finish
        // before the caller asserts.
        AppHost.settle();
        return dialog;
    }

    private static int reports(AboutActivity about) {
        // getResult only works on a completed Task, so the query is settled first; a fresh
        // CloudSync on the same activity reads the same collection the controller wrote to.
        Task<QuerySnapshot> reports = new CloudSync(about).firestore.collection("reports").get();
        AppHost.settle();
        return reports.getResult().size();
    }

    private static AboutActivity aboutScreen() throws Exception {
        // Providers go first and the anonymous sign-in is settled, so the About screen starts with
        // a signed-in user for the report to belong to.
        AppHost.installProviders();
        FirebaseAuth.getInstance().signInAnonymously();
        AppHost.settle();
        return AppHost.launch(AboutActivity.class, new Intent());
    }
}
