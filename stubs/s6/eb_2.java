// Stand-in for Firebase Authentication's internal anonymous sign-up request (firebase-auth, not
// served; named as the code calls it): makes a new anonymous user with a new uid.
package s6;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class eb_2 extends oc_2 {

    /**
     * The local accounts have no tenants, so tenantId (null) is not kept.
     */
    public eb_2(String tenantId) {
    }

    @Override
    public String a(ta_2 accounts) throws JSONException {
        return accounts.save(UUID.randomUUID().toString().replace("-", ""),
                new JSONObject().put("anonymous", true).put("providers", new JSONArray()));
    }
}
