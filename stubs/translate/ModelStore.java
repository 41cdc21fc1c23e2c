// Stand-in for the translation SDK's model store: the languages whose models are downloaded, kept in
// the app's private preferences file "mlkit_translate_models".
package translate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ModelStore {

    private static final String DOWNLOADED = "downloaded";

    public final SharedPreferences prefs;

    public ModelStore(Context context) {
        prefs = context.getSharedPreferences("mlkit_translate_models", Context.MODE_PRIVATE);
    }

    public boolean contains(String language) {
        return prefs.getStringSet(DOWNLOADED, Collections.emptySet()).contains(language);
    }

    public void add(String language) {
        Set<String> languages = new HashSet<>(prefs.getStringSet(DOWNLOADED, Collections.emptySet()));
        languages.add(language);
        prefs.edit().putStringSet(DOWNLOADED, languages).commit();
    }

    public void remove(String language) {
        Set<String> languages = new HashSet<>(prefs.getStringSet(DOWNLOADED, Collections.emptySet()));
        languages.remove(language);
        prefs.edit().putStringSet(DOWNLOADED, languages).commit();
    }
}
