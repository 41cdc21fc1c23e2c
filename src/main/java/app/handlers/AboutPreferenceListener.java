/*
 * Handles clicks on the about screen's preferences, with one listener class serving several
 * actions chosen by the kind given at construction. Kinds 0 to 4 open a page bundled in the app's
 * assets in an about dialog. Kind 5 starts the feedback activity. Any other kind opens the report
 * dialog with two empty strings. The stored fragment supplies the context for every action.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.zaltario.smartwordapp.zaltario.activities.AboutActivity;
import com.zaltario.smartwordapp.zaltario.dialogs.UserFeedback;

import app.billing.Dialogs;
import app.billing.ReportDialogController;

public final class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final AboutActivity.AboutPreferenceFragment fragment;

    public AboutPreferenceListener(AboutActivity.AboutPreferenceFragment fragment, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the fragment is stored whatever kind is passed.
        switch (kind) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AboutActivity.AboutPreferenceFragment fragment;
        // Every branch returns false, so the click counts as not handled and the preference's own
        // click handling, such as an attached intent, still runs afterwards.
        switch (kind) {
            case 0:
                fragment = this.fragment;
                Dialogs.showAboutDialog("file:///android_asset/Privacy_policy.html", fragment.getContext());
                return false;
            case 1:
                fragment = this.fragment;
                Dialogs.showAboutDialog("file:///android_asset/Terms_of_use.html", fragment.getContext());
                return false;
            case 2:
                fragment = this.fragment;
                Dialogs.showAboutDialog("file:///android_asset/open_source_licenses.html", fragment.getContext());
                return false;
            case 3:
                fragment = this.fragment;
                Dialogs.showAboutDialog("file:///android_asset/icons.html", fragment.getContext());
                return false;
            case 4:
                fragment = this.fragment;
                Dialogs.showAboutDialog("file:///android_asset/font_licences.html", fragment.getContext());
                return false;
            case 5:
                fragment = this.fragment;
                Context context = fragment.getContext();
                // getContext() returns null once the fragment is detached, and the activity start
                // is then skipped instead of failing.
                if (context != null) {
                    context.startActivity(new Intent(context, UserFeedback.class));
                }
                return false;
            default:
                fragment = this.fragment;
                (new ReportDialogController(fragment.getContext())).showReportDialog("", "");
                return false;
        }
    }
}
