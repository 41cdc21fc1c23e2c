package contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.AboutActivity;

/**
 * The About screen's contact entry: lets the user pick an app to write to the support address
 * (R.string.contact_url).
 */
public final class ContactClickListener implements Preference.OnPreferenceClickListener {
    public final AboutActivity.AboutPreferenceFragment fragment;
    public final Context context;
    public final Preference preference;

    public ContactClickListener(AboutActivity.AboutPreferenceFragment fragment, Context context, Preference preference) {
        this.fragment = fragment;
        this.context = context;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(context.getString(R.string.contact_url)));
        fragment.startActivity(Intent.createChooser(intent, preference.getTitle()));
        return true;
    }
}
