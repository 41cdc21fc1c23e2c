/*
 * Receives the outcome of a report send and switches the dialog panels to match. On success it
 * shows the success panel and stores the current time as the last report time. On failure it
 * brings back the send button and shows the error panel together with the reply form.
 * ReportSubmitListener creates one of these for each send click.
 */
package app.billing;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zaltario.smartwordapp.zaltario.R;

public final class ReportResultCallback implements OnCompleteListener<Void> {

    public final ReportDialogController controller;
    public final View successView;
    public final View replayView;
    public final View waitView;
    public final View errorView;
    public final Button sendButton;
    public final View progressView;

    public ReportResultCallback(ReportDialogController controller, View successView, View replayView, View waitView, View errorView, Button sendButton, View progressView) {
        this.controller = controller;
        this.successView = successView;
        this.replayView = replayView;
        this.waitView = waitView;
        this.errorView = errorView;
        this.sendButton = sendButton;
        this.progressView = progressView;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            successView.setVisibility(View.VISIBLE);
            replayView.setVisibility(View.GONE);
            waitView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);

            // ReportSubmitListener compares against this timestamp to enforce the minimum gap
            // between reports, so only a successful send starts the waiting period.
            controller.preferences.edit().putLong(controller.context.getString(R.string.last_rep), System.currentTimeMillis()).apply();

        } else {
            // The click swapped the send button for the progress spinner, so they are swapped back
            // here to allow another try.
            sendButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            replayView.setVisibility(View.VISIBLE);
            waitView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }

    }
}
