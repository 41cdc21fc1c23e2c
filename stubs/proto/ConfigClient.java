// Compile-only stand-in for ML Kit's remote-config client: used only by the unreached app.remoteconfig.RemoteConfigFetcher and keyset.KeysetWrapper; nothing in the app calls it.
package proto;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigClient {
    public ConfigHttpClient httpClient;
    public InstallationIdManager installationIds;
    public Object activeConfig;
    public Object pendingConfig;
    public tracing.Lock logger;

    public static Object parseSettings(JSONObject configs) throws JSONException {
        throw new UnsupportedOperationException();
    }
}
