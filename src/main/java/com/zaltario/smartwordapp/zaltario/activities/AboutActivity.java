/*
 * Shows an About screen: the activity places a preference fragment, built from the root_about XML
 * resource, in its settings container and makes the Up arrow act like Back. The fragment writes a
 * fixed version string as one entry's summary and gives each of eight keyed entries a click
 * listener, seven of them AboutPreferenceListener with a distinct index from 0 to 6 and the
 * contact entry a ContactClickListener. Any key missing from the screen is skipped.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import androidx.appcompat.app.AppCompatActivity;
import contact.ContactClickListener;
import app.handlers.AboutPreferenceListener;
import com.zaltario.smartwordapp.zaltario.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Using replace rather than add drops any fragment the container already holds, so a
        // recreated activity that runs onCreate again still shows a single About fragment.
        fragmentTransaction.replace(R.id.settings, new AboutPreferenceFragment());
        fragmentTransaction.commit();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, for instance under a theme without an action bar,
        // so the Up arrow is enabled only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // android.R.id.home is the Up arrow's id; sending it through the back dispatcher makes
            // it behave exactly like the Back key, including any registered back callbacks.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class AboutPreferenceFragment extends PreferenceFragmentCompat {

        public static final int DEFAULT_VALUE = 0;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // This must run before the lookups below, because findPreference only finds entries
            // inflated from root_about under rootKey.
            setPreferencesFromResource(R.xml.root_about, rootKey);

            // The summary shows this fixed string, not a version read from the installed package.
            String version = "1.47";

            // Every lookup reads the current preference screen again, which may be missing
            PreferenceGroup screen = getPreferenceManager().getPreferenceScreen();
            Preference preferenceVersion = screen == null ? null : screen.findPreference("version");
            if (preferenceVersion != null) {
                preferenceVersion.setSummary(version);
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference policy = screen == null ? null : screen.findPreference("policy");
            if (policy != null) {
                // The second argument selects the action the shared listener performs; each key
                // below gets a different index, from 0 for policy up to 6 for bugreport.
                policy.setOnPreferenceClickListener(new AboutPreferenceListener(this, 0));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference termsUse = screen == null ? null : screen.findPreference("termsuse");
            if (termsUse != null) {
                termsUse.setOnPreferenceClickListener(new AboutPreferenceListener(this, 1));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference openSource = screen == null ? null : screen.findPreference("opensource");
            if (openSource != null) {
                openSource.setOnPreferenceClickListener(new AboutPreferenceListener(this, 2));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference iconCredit = screen == null ? null : screen.findPreference("iconcredit");
            if (iconCredit != null) {
                iconCredit.setOnPreferenceClickListener(new AboutPreferenceListener(this, 3));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference fontCredit = screen == null ? null : screen.findPreference("font_licences");
            if (fontCredit != null) {
                fontCredit.setOnPreferenceClickListener(new AboutPreferenceListener(this, 4));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference sendFeedback = screen == null ? null : screen.findPreference("sendfeedback");
            if (sendFeedback != null) {
                sendFeedback.setOnPreferenceClickListener(new AboutPreferenceListener(this, 5));
            }

            screen = getPreferenceManager().getPreferenceScreen();
            Preference submitIssue = screen == null ? null : screen.findPreference("bugreport");
            if (submitIssue != null) {
                submitIssue.setOnPreferenceClickListener(new AboutPreferenceListener(this, 6));
            }


            screen = getPreferenceManager().getPreferenceScreen();
            Preference contact = screen == null ? null : screen.findPreference("contact");
            if (contact != null) {
                // The contact listener also needs a Context; getContext returns null while the
                // fragment is detached, and then the contact entry is left without a click
                // listener.
                Context context = getContext();
                if(context != null){
                    contact.setOnPreferenceClickListener(new ContactClickListener(this, context, contact));
                }
            }
        }
    }
}
