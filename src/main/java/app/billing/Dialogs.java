/*
 * Builds two modal dialogs with the SWDialogNoPadding style and no title, which an outside touch
 * does not close. Any exception during setup is caught and printed, so a failure shows no dialog
 * instead of crashing the caller.
 */
package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.zaltario.smartwordapp.zaltario.R;

import app.handlers.ConfirmDialogClickListener;
import app.handlers.DialogDismissListener;

public class Dialogs {
    public static void showLoginDialog(Context context) {
        try {
            Dialog dialog = new Dialog(context, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.general_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView textView = dialog.findViewById(R.id.dialog_text);
            // Both buttons must exist in general_dialog; a missing one throws on use and is
            // absorbed by the catch below.
            Button yesBtn = dialog.findViewById(R.id.dialog_yes_btn), noBtn = dialog.findViewById(R.id.dialog_no_btn);
            textView.setText(context.getString(R.string.need_log_in));
            // The no button gets DialogDismissListener with code 10, and the yes button gets
            // ConfirmDialogClickListener with the context and dialog.
            noBtn.setOnClickListener(new DialogDismissListener(dialog, 10));
            noBtn.setText(context.getString(R.string.cancel));
            yesBtn.setOnClickListener(new ConfirmDialogClickListener(context,
                    dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAboutDialog(String link, Context context) {
        try {
            Dialog dialog = new Dialog(context, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.about_app);
            dialog.setCanceledOnTouchOutside(false);

            Button closeBtn = dialog.findViewById(R.id.dialog_no_btn);
            WebView webView = dialog.findViewById(R.id.webview);
            // Without a WebView in about_app the dialog is never shown, and the close button gets
            // no listener.
            if (webView != null) {
                webView.loadUrl(link);
                closeBtn.setOnClickListener(new DialogDismissListener(dialog, 9));
                dialog.show();
            }
            // The full-screen size is set after show(); when the WebView is missing it is still
            // applied to the unshown dialog.
            Window win = dialog.getWindow();
            if(win != null) {
                win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
