// Stand-in for Cloud Firestore's client (not served): the local document store, one JSON file
// (org.json) in the app's files dir, {collection: {id: {field: value}}}. b() = the check that the
// client still runs (it is never shut down), c = its queue (see na.a_2). Writes apply a batch at
// once; a listened query is answered once, with the documents as they are then.
package ha;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import writes.Mutation;

public final class p_2 {

    private static final String DATE_KEY = "$date";

    public final na.a_2 c = new na.a_2();

    private final File file;

    public p_2(Context context) {
        file = new File(context.getFilesDir(), "firestore.json");
    }

    /**
     * The body is empty, so nothing is ever refused here; Firestore's client throws
     * IllegalStateException from this check once it has been terminated.
     */
    public void b() {
    }

    public synchronized Task<Void> write(List<Mutation> mutations) {
        try {
            JSONObject store = load();
            for (Mutation mutation : mutations) {
                // Only the first two path segments are used, so a key such as "a/b/c/d" lands in
                // collection a under id b; Firestore keeps documents of a nested subcollection
                // apart from their parent.
                String[] key = mutation.key.split("/");
                JSONObject documents = store.optJSONObject(key[0]);
                if (documents == null) {
                    documents = new JSONObject();
                    store.put(key[0], documents);
                }
                if (mutation.fields == null) {
                    documents.remove(key[1]);
                    continue;
                }
                // A merge here replaces each given top-level field whole, so setting {a: {x: 1}}
                // over {a: {y: 2}} leaves {a: {x: 1}}; Firestore's merge would keep the nested
                // field and give {a: {x: 1, y: 2}}.
                JSONObject document = mutation.merge ? documents.optJSONObject(key[1]) : null;
                if (document == null) {
                    document = new JSONObject();
                }
                for (Map.Entry<String, Object> field : mutation.fields.entrySet()) {
                    document.put(field.getKey(), encode(field.getValue()));
                }
                documents.put(key[1], document);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(store.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            return Tasks.forException(unavailable(e));
        }
    }

    /** The document at key "collection/id", null when there is none. */
    public synchronized Task<ja.e_2> document(String key) {
        try {
            String[] parts = key.split("/");
            for (ja.e_2 document : documents(parts[0])) {
                if (document.key.equals(key)) {
                    return Tasks.forResult(document);
                }
            }
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            return Tasks.forException(unavailable(e));
        }
    }

    /** The documents that pass the query's filters now. */
    public synchronized Task<k0_2> query(a0_2 query) {
        List<ja.e_2> found = new ArrayList<>();
        try {
            for (ja.e_2 document : documents(query.e)) {
                if (query.matches(document)) {
                    found.add(document);
                }
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(unavailable(e));
        }
        return Tasks.forResult(new k0_2(found));
    }

    public void listen(b0_2 listener) {
        Task<k0_2> snapshot = query(listener.query);
        if (snapshot.isSuccessful()) {
            listener.onViewSnapshot(snapshot.getResult());
        } else {
            listener.onError((FirebaseFirestoreException) snapshot.getException());
        }
    }

    /** The documents of a collection, ordered by key. */
    @SuppressWarnings("unchecked")
    private List<ja.e_2> documents(String collection) throws IOException, JSONException {
        Map<String, ja.e_2> sorted = new TreeMap<>();
        JSONObject documents = load().optJSONObject(collection);
        Iterator<String> ids = documents == null ? new ArrayList<String>().iterator() : documents.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            String key = collection + "/" + id;
            sorted.put(key, new ja.e_2(key, (Map<String, Object>) decode(documents.get(id))));
        }
        return new ArrayList<>(sorted.values());
    }

    private static FirebaseFirestoreException unavailable(Exception e) {
        return new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.UNAVAILABLE, e);
    }

    private JSONObject load() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
        }
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }

    private static Object encode(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Timestamp) {
            return new JSONObject().put(DATE_KEY, ((Timestamp) value).toDate().getTime());
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put((String) entry.getKey(), encode(entry.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(encode(item));
            }
            return array;
        }
        return value;
    }

    /** JSON back to the store's values: whole numbers as Long, dates as Timestamp. */
    private static Object decode(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has(DATE_KEY)) {
                return new Timestamp(new Date(object.getLong(DATE_KEY)));
            }
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, decode(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(decode(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }
}
