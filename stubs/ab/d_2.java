// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config, not served) under its
// short name, as WordLoop and the Remote Config stand-ins call it: one set of values with the
// time they were fetched; f = the fetch time given to the in-app defaults. The unreached
// TaskHandler also names it.
package ab;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class d_2 {

    public static final Date f = new Date(0L);

    public final JSONObject configs;

    public final Date fetchTime;

    /** Keeps a copy of the values; the experiments and personalization data are not used. */
    public d_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
