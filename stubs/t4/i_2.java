// Stand-in for a Firebase Remote Config continuation (firebase-config, not served) under its
// short name, as WordLoop chains it on the last fetched values: when none were fetched yet or
// they are older than the given interval (seconds), it "fetches": no remote service is asked, the
// fetch brings the handler's source (the in-app defaults) and stores them with the current time.
package t4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

import ab.d_2;
import ab.e_2;

public final class i_2 implements Continuation<d_2, Task<a_2.a_3>> {

    private final a_2 fetchHandler;

    private final long interval;

    public i_2(a_2 fetchHandler, long interval) {
        this.fetchHandler = fetchHandler;
        this.interval = interval;
    }

    @Override
    public Task<a_2.a_3> then(Task<d_2> lastFetch) throws Exception {
        d_2 last = lastFetch.getResult();
        Date now = new Date();
        if (last == null || now.getTime() - last.fetchTime.getTime() >= interval * 1000L) {
            d_2 source = e_2.a(fetchHandler.source);
            JSONObject configs = source == null ? new JSONObject() : source.configs;
            fetchHandler.e.c(new d_2(configs, now, new JSONArray(), new JSONObject()));
        }
        return Tasks.forResult(new a_2.a_3());
    }
}
