/*
 * Renders a link inside login screen text and, on click, opens one of two bundled HTML pages in
 * the about dialog, chosen by the span's URL value "1" or "2". Any other value does nothing. The
 * link is drawn in the primary text colour in place of the default link colour.
 */
package app.handlers;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.LoginActivity;
import app.billing.Dialogs;

// Opens the privacy policy or the terms of use when their link is clicked
public class LegalLinkSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final URLSpan span;
    /**
     * Passed to the about dialog, while the link colour is resolved through the activity's base
     * context.
     */
    public final Context context;

    public LegalLinkSpan(LoginActivity activity, URLSpan span, Context context) {
        super();
        this.activity = activity;
        this.span = span;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        String link = this.span.getURL();
        if (link.equals("1")) {
            Dialogs.showAboutDialog("file:///android_asset/Privacy_policy.html", context);
        } else if (link.equals("2")) {
            Dialogs.showAboutDialog("file:///android_asset/Terms_of_use.html", context);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass styling runs first, so its underline stays and only the colour is
        // overridden afterwards.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity.getBaseContext(), R.color.text_primary));
    }
}
