// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served): values
// come from the app's defaults XML (<defaultsMap><entry><key/><value/></entry>...); a fetch brings
// the same values and activates them. No remote service is asked.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.MainThreadTasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;

    private final Map<String, String> defaults = new HashMap<>();

    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return MainThreadTasks.call(() -> {
            this.settings = settings;
            return null;
        });
    }

    /**
     * Reads the defaults XML at once; the task completes on the main thread.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> entries = new HashMap<>();
        try (XmlResourceParser xml = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry")) {
                        if (key != null && value != null) {
                            entries.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        defaults.putAll(entries);
        return MainThreadTasks.call(() -> null);
    }

    /**
     * Completes with true when the fetched values (the defaults) changed the active ones.
     */
    public Task<Boolean> fetchAndActivate() {
        return MainThreadTasks.call(() -> {
            boolean changed = !activated.equals(defaults);
            activated.clear();
            activated.putAll(defaults);
            return changed;
        });
    }

    /**
     * The active value, else the default, else 0.
     */
    public long getLong(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w("FirebaseRemoteConfig", "No value of type 'Long' exists for parameter key '" + key + "'.");
            return 0L;
        }
    }

    /**
     * The active value, else the default, else "".
     */
    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}
