// Compile-only stand-in for ML Kit's remote-config client (a fetched config and its fetch time): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigContainer {
    public static final Date DEFAULT_DATE = null;

    public Date fetchTime;
    public JSONObject configs;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments) throws JSONException {
        throw new UnsupportedOperationException();
    }
}
