// Stand-in for a Firebase Remote Config task (firebase-config, not served) under its short
// name, as WordLoop runs it through Tasks.call: stores the settings' minimum fetch interval where
// WordLoop reads it before a fetch.
package ha;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Void> {

    private final za.b_2 remoteConfig;

    private final za.c_2 settings;

    public n_2(za.b_2 remoteConfig, za.c_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
