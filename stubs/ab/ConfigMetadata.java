// Stand-in for Firebase Remote Config's stored fetch settings (firebase-config, not served), as
// WordLoop and ha.n_2 use it: a = the preferences that hold "minimum_fetch_interval_in_seconds".
package ab;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadata {

    public final SharedPreferences a;

    public ConfigMetadata(Context context) {
        a = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
