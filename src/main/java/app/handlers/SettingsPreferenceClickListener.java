/*
 * Handles clicks on settings entries by mode. Mode 0 opens a reset confirmation dialog, mode 1
 * opens the language selector and finishes the hosting activity, and any other mode opens a
 * subscription link from string resources through a VIEW intent. Every branch returns true, so the
 * click always counts as handled.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.LanguageSelector;
import com.zaltario.smartwordapp.zaltario.activities.SettingsActivity;

import java.util.Objects;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    public final SettingsActivity.SettingsFragment fragment;
    public SettingsPreferenceClickListener(SettingsActivity.SettingsFragment fragment,int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final boolean onPreferenceClick(Preference pref) {
        switch (this.mode) {
            case 0: {
                SettingsActivity.SettingsFragment fragment = this.fragment;
                // getContext() is null while the fragment is not attached; then no dialog is
                // shown, but the click still counts as handled.
                if (fragment.getContext() != null) {
                    final Dialog resetDialog = new Dialog(fragment.getContext(), R.style.SWDialogNoPadding);
                    resetDialog.requestWindowFeature(1);
                    resetDialog.setContentView(R.layout.general_dialog);
                    resetDialog.setCanceledOnTouchOutside(true);
                    Button ybtn = (Button) resetDialog.findViewById(R.id.dialog_yes_btn);
                    Button nbtn = (Button) resetDialog.findViewById(R.id.dialog_no_btn);

                    TextView promptt = (TextView) resetDialog.findViewById(R.id.dialog_text);
                    promptt.setText(R.string.reset_prompt);

                    // The yes button gets the fragment and the dialog through
                    // ActionClickListener2; the no button goes to DialogDismissListener with mode
                    // 7.
                    ybtn.setOnClickListener(new ActionClickListener2(fragment,resetDialog));
                    nbtn.setOnClickListener(new DialogDismissListener(resetDialog,7));
                    resetDialog.show();
                }
                return true;
            }
            case 1: {
                Fragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getContext(), LanguageSelector.class);
                fragment.startActivity(intent);
                ((Activity) fragment.getContext()).finish();
                return true;
            }
            default: {
                Fragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                // The link text comes from a string resource and is parsed as a URI for a generic
                // VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string
                        .google_play_subscription_url)));
                fragment.startActivity(intent);
                return true;
            }
        }
    }
}
