// Stand-in for Cloud Firestore (not served): a small document store on the device. Collections
// of documents with fields, kept in the app's files dir as one JSON file (org.json): get, set,
// delete, a where-equal query, write batches and one-shot snapshot listeners. Every call returns
// a served gms Task that is already complete; its listeners run on the main thread.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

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

public class FirebaseFirestore {

    private static final String DATE_KEY = "$date";
    private static FirebaseFirestore instance;

    private final Context context;

    private FirebaseFirestore(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseFirestore getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseFirestore(context);
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** The code's spelling of {@link #collection(String)}. */
    public CollectionReference a(String path) {
        return collection(path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Applies the writes of one batch at once: {collection, id, fields or null to delete, merge}. */
    synchronized Task<Void> write(List<Object[]> writes) {
        try {
            JSONObject store = load();
            for (Object[] write : writes) {
                JSONObject documents = store.optJSONObject((String) write[0]);
                if (documents == null) {
                    documents = new JSONObject();
                    store.put((String) write[0], documents);
                }
                Map<?, ?> fields = (Map<?, ?>) write[2];
                if (fields == null) {
                    documents.remove((String) write[1]);
                    continue;
                }
                JSONObject document = (Boolean) write[3] ? documents.optJSONObject((String) write[1]) : null;
                if (document == null) {
                    document = new JSONObject();
                }
                for (Map.Entry<?, ?> field : fields.entrySet()) {
                    document.put((String) field.getKey(), encode(field.getValue()));
                }
                documents.put((String) write[1], document);
            }
            try (FileOutputStream out = new FileOutputStream(file())) {
                out.write(store.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(),
                    FirebaseFirestoreException.Code.UNAVAILABLE, e));
        }
    }

    /** The stored documents of a collection whose fields equal the filters, by id. */
    synchronized Task<Map<String, Map<String, Object>>> read(String collection, String id,
            Map<String, Object> filters) {
        try {
            Map<String, Map<String, Object>> found = new HashMap<>();
            JSONObject documents = load().optJSONObject(collection);
            Iterator<String> ids = documents == null ? new ArrayList<String>().iterator() : documents.keys();
            while (ids.hasNext()) {
                String key = ids.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = (Map<String, Object>) decode(documents.get(key));
                boolean matches = id == null || id.equals(key);
                for (Map.Entry<String, Object> filter : filters.entrySet()) {
                    matches &= filter.getValue() == null ? fields.get(filter.getKey()) == null
                            : decode(encode(filter.getValue())).equals(fields.get(filter.getKey()));
                }
                if (matches) {
                    found.put(key, fields);
                }
            }
            return Tasks.forResult(found);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(),
                    FirebaseFirestoreException.Code.UNAVAILABLE, e));
        }
    }

    private File file() {
        return new File(context.getFilesDir(), "firestore.json");
    }

    private JSONObject load() throws IOException, JSONException {
        File file = file();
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
        if (value instanceof Date) {
            return new JSONObject().put(DATE_KEY, ((Date) value).getTime());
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

    /** JSON back to Firestore's types: whole numbers as Long, dates as Timestamp. */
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
