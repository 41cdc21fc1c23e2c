// Stand-in for Firebase Remote Config's get handler (firebase-config, not served) under its
// short name, as WordLoop calls it: a = the listeners told of each activated value read
// (none are added), b = the executor they run on, c = the activated values, d = the defaults;
// a(cache) = the cache's values, b(cache, key) = the value as a Long, null when absent or not a
// number.
package ab;

import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class e_2 {

    public final Set<e6.d_2<String, d_2>> a = new HashSet<>();

    public final Executor b;

    public final ConfigCache c;

    public final ConfigCache d;

    public e_2(Executor b, ConfigCache c, ConfigCache d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static d_2 a(ConfigCache cache) {
        return cache.container;
    }

    public static Long b(ConfigCache cache, String key) {
        d_2 container = a(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.configs.getLong(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
