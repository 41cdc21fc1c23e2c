// Stand-in for Cloud Firestore's field path (not served): k() = its text (segments joined by
// dots), F() = whether it names the document id rather than a field, get(document) = the value
// the path leads to in a document.
package ja;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class i_2 extends a_2 {

    public static final String KEY_FIELD = "__name__";

    public i_2(List<String> segments) {
        super(segments);
    }

    public String k() {
        return TextUtils.join(".", segments);
    }

    public boolean F() {
        return segments.size() == 1 && segments.get(0).equals(KEY_FIELD);
    }

    public Object get(e_2 document) {
        if (F()) {
            return document.key;
        }
        Object value = document.fields;
        for (String segment : segments) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }
}
