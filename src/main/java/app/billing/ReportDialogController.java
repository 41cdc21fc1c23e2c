/*
 * Builds and shows the problem-report dialog. It inflates the report layout and fills in any given
 * subject. The send button goes to a ReportSubmitListener, and the cancel and close buttons go to
 * DialogDismissListeners. The controller's context, CloudSync sender and preferences are shared
 * with the send listener and its result callback, which read and write the last report time
 * through them.
 */
package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zaltario.smartwordapp.zaltario.R;

import app.handlers.DialogDismissListener;

public class ReportDialogController {

    public final Context context;
    public final CloudSync reportSender;
    public final SharedPreferences preferences;

    public ReportDialogController(Context context) {
        this.context = context;
        this.reportSender = new CloudSync(context);
        // Opens the preferences file named by the logged_in string resource with mode 0, which is
        // private mode. It holds the last successful report time under the key named by the
        // last_rep resource.
        this.preferences = context.getSharedPreferences(context.getString(R.string.logged_in), 0);
    }

    /**
     * Each call builds a new dialog and new listeners, so no view state carries over between
     * shows. analyticsLabel is passed on unchanged to the report send.
     */
    public void showReportDialog( String subject, String analyticsLabel) {
        Dialog dialog = new Dialog(context, R.style.SWDialogNoPadding);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.report_dialog);

        Button sendButton = (Button) dialog.findViewById(R.id.send);
        Button cancelButton = (Button) dialog.findViewById(R.id.dismiss_btn);
        Button closeButton = (Button) dialog.findViewById(R.id.close);

        View replayView = dialog.findViewById(R.id.replayout);
        View successView = dialog.findViewById(R.id.success);
        View errorView = dialog.findViewById(R.id.error_report);
        View waitView = dialog.findViewById(R.id.wait10min);
        View progressView = dialog.findViewById(R.id.progress);
        EditText subjectField = (EditText) dialog.findViewById(R.id.subject);
        EditText problemField = (EditText) dialog.findViewById(R.id.problem);

        subjectField.setText(subject);

        // With a subject already filled in, the problem description is next
        if (subjectField.length() > 0) {
            problemField.requestFocus();
        } else {
            subjectField.requestFocus();
        }

        // The listener gets every state view because it and its result callback switch between the
        // progress, success, wait and error panels of this one dialog.
        sendButton.setOnClickListener(new ReportSubmitListener(this,
                successView,
                replayView,
                waitView,
                errorView,
                sendButton,
                progressView,
                subjectField,
                problemField,
                analyticsLabel));

        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 11));
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 12));

        dialog.show();
    }

}
