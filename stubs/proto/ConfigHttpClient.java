// Compile-only stand-in for ML Kit's remote-config client (its HTTP connection factory): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

import android.content.Context;

import java.net.HttpURLConnection;

public final class ConfigHttpClient {
    public String apiKey;
    public Context context;
    public tracing.Lock eventLogger;

    public HttpURLConnection openConnection() throws ConnectionException {
        throw new UnsupportedOperationException();
    }
}
