// Compile-only stand-in for ML Kit's remote-config client (a fetch response): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package fetch;

import java.util.Date;

public final class FetchResponse {
    public Object container;

    public FetchResponse(Date fetchTime, proto.ConfigContainer container, String eTag) {
    }
}
