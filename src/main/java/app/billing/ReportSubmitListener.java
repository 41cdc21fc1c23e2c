/*
 * Handles the send click of the report dialog. When the subject is empty the click does nothing.
 * Otherwise it shows progress and hands the subject, problem text and source to CloudSync together
 * with a ReportResultCallback. If the last successful report is too recent, it shows the wait
 * panel instead of sending.
 */
package app.billing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zaltario.smartwordapp.zaltario.R;

public final class ReportSubmitListener implements View.OnClickListener {

    public final ReportDialogController controller;
    public final View successView;
    public final View replayView;
    public final View waitView;
    public final View errorView;
    public final Button sendButton;
    public final View progressView;
    public final EditText subjectField;
    public final EditText problemField;
    public final String source;

    public ReportSubmitListener(ReportDialogController controller, View successView, View replayView, View waitView, View errorView, Button sendButton, View progressView,
                         EditText subjectField, EditText problemField, String source) {
        this.controller = controller;
        this.successView = successView;
        this.replayView = replayView;
        this.waitView = waitView;
        this.errorView = errorView;
        this.sendButton = sendButton;
        this.progressView = progressView;
        this.subjectField = subjectField;
        this.problemField = problemField;
        this.source = source;
    }

    @Override
    public void onClick(View v) {

        ReportResultCallback callback = new ReportResultCallback(controller,
                successView,
                replayView,
                waitView,
                errorView,
                sendButton,
                progressView);

        // An empty subject makes the click do nothing, with no message shown. The problem text, by
        // contrast, may be empty.
        if (subjectField.getText().length() > 0) {
            sendButton.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);

            // The value is 0 when no report has succeeded yet, so a first report passes the time
            // check.
            long lastReport = controller.preferences.getLong(controller.context.getString(R.string.last_rep), 0L);


            int min = controller.context.getResources().getInteger(R.integer.min_between_reports);

            long now = System.currentTimeMillis();

            // The 1000L literal makes the product a long, so a large minute count cannot overflow
            // int. With min_between_reports of 10, a report is allowed once more than 600000 ms
            // have passed since the last success.
            if (now - lastReport > min * 1000L * 60L) {
                controller.reportSender.reportProblem(subjectField.getText().toString(),
                        problemField.getText().toString(), callback, source);
            } else {
                // Too soon, so nothing is sent. The panels and the send button are restored here
                // directly, with the wait message shown.
                successView.setVisibility(View.GONE);
                replayView.setVisibility(View.VISIBLE);
                waitView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }

        }
    }
}
