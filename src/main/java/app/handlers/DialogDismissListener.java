/*
 * Closes a dialog when a view is clicked, for many call sites told apart only by kind. Kind 10
 * dismisses the dialog. Every other kind, including unknown values, cancels it, which also fires
 * any cancel listener set on the dialog before the dialog is dismissed.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        // The single default branch stores the dialog for every kind.
        switch (kind) {
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        switch (kind) {
            case 0:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 1:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 2:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 3:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 4:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 5:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 6:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 7:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 8:
                dialog = this.dialog;
                dialog.cancel();
                return;
            case 9:
                this.dialog.cancel();
                return;
            case 10:
                // dismiss skips the dialog's cancel listener, so kind 10 is the only kind here
                // that closes the dialog without signalling a cancel.
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.cancel();
                return;
            default:
                this.dialog.cancel();
                return;
        }
    }
}
