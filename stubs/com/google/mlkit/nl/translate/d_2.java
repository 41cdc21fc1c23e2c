// Stand-in for ML Kit's Translator: translates a word by looking it up in the app's own word data
// (assets database/words.json, one key per language) and fails, as a missing model would, for a
// word it does not know. Its models download through the model manager (fb.d_2).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.internal.MlKitInitProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class d_2 {

    public final e_2 options;

    d_2(e_2 options) {
        this.options = options;
    }

    /** translate. */
    public Task<String> s0(String text) {
        String source = options.sourceLanguage;
        String target = options.targetLanguage;
        String key = text.trim();
        try {
            JSONArray words = new JSONArray(readWords());
            for (int i = 0; i < words.length(); i++) {
                JSONObject entry = words.getJSONObject(i);
                if (entry.has(source) && entry.has(target)
                        && entry.getString(source).trim().equalsIgnoreCase(key)) {
                    return Tasks.forResult(entry.getString(target));
                }
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(new MlKitException(
                "No " + source + "-" + target + " translation for \"" + key + "\"", 13));
    }

    /** downloadModelIfNeeded: downloads the source and the target language's model. */
    public Task<Void> R(fb.b_2 conditions) {
        hb.i_2 models = (hb.i_2) fb.d_2.b().a.get(b_2.class).get();
        return Tasks.whenAll(models.c(new b_2(options.sourceLanguage), conditions),
                models.c(new b_2(options.targetLanguage), conditions));
    }

    /** close: the stand-in holds nothing to release. */
    public void close() {
    }

    private static String readWords() throws IOException {
        try (InputStream in = MlKitInitProvider.context.getAssets().open("database/words.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
