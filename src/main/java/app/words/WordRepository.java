/*
 * Builds the word data for one user: it parses the bundled words asset for the learning and mother
 * languages chosen in preferences and stores the result through the word DAO, then resets points.
 * It also turns a category id and sort flag into SQL for the word list. A single instance is
 * shared through getInstance, and its constructor opens the database tied to the current Firebase
 * user. The DAO and point repository stay fixed for the instance's lifetime.
 */
package app.words;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import app.billing.AppUtils;
import assets.AssetReader;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleJust;
import util.CategoryTypeResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordRepository {

    public static WordRepository instance;
    public final WordDao wordDao;
    public final PointRepository pointsDao;
    /**
     * Points at which a word counts as known; WordScoreFunction multiplies word counts by it.
     */
    public final int knownThreshold;
    public final AssetReader assetReader;

    public WordRepository(final Context context) {
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();
        final FirebaseUser firebaseUser = Objects.requireNonNull(mAuth.f);
        wordDao = AppDatabase.getInstance(context, firebaseUser.v1()).wordDao();
        pointsDao = PointRepository.getInstance(context);
        assetReader = new AssetReader(context, 2);
        knownThreshold = context.getResources().getInteger(R.integer.word_know);
    }

    /**
     * The first caller's context builds the instance, and later contexts are ignored.
     */
    public static WordRepository getInstance(final Context context) {
        if (instance == null)
            instance = new WordRepository(context);
        return instance;
    }

    public Completable loadLanguageWords(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
        final String learnlang = pref.getString(context.getString(R.string.learnlang), null);
        final String mother_lang = pref.getString(context.getString(R.string.motherlang), null);
        // Without both language codes, the method returns null instead of a Completable.
        if (learnlang == null || mother_lang == null) return null;

        // True when either side is English: for example, mother "de" with learning "en" keeps
        // every word, while "de" with "fr" keeps only words whose cross value is not 0.
        final boolean crossLanguageWords = mother_lang.equals("en") || learnlang.equals("en");
        final boolean pronounceLanguage = AppUtils.isPronounceLanguage(assetReader.context, learnlang);
        final List<Word> temp_words = new ArrayList<>();

        try {
            // Parsing runs eagerly on the calling thread. A missing key throws JSONException,
            // which ends the loop, and the words parsed before it are still stored.
            final JSONArray jObject = new JSONArray(assetReader.readAsset("database/words.json"));
            for (int i = 0; i < jObject.length(); i++) {
                final Word word = new Word();
                final JSONObject res = jObject.getJSONObject(i);
                word.extId = res.getString("word_id");
                word.word = res.getString(learnlang);
                word.definition = res.getString(mother_lang);
                word.categoryId = res.getString("cat_id");
                if (pronounceLanguage)
                    word.pronounce = res.getString(learnlang + "_pronounce");
                // Words with cross == 0 are only kept when English is one of the two languages
                final short cross = (short) res.getInt("cross");
                if (cross == 0) {
                    if (crossLanguageWords)
                        temp_words.add(word);
                } else
                    temp_words.add(word);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On subscription, kind 0 of WordScoreFunction inserts the list, or completes at once if
        // it is empty. The points reset runs only after that insert has completed.
        return new SingleFlatMapCompletable<>(new SingleJust<>(temp_words), new WordScoreFunction(this, 0)).andThen(pointsDao.pointDao.reset());
    }

    public Single<List<Word>> queryWordsByCategory(final int cat_id, final int cat_flag, final String point_field) {
        String query_text = "";
        // A flag of 0 means no sort order was given
        if (cat_flag != 0) {
            // Resolved index 1 sorts by the word, 2 by the definition, 3 by the given points
            // column (highest first), and 0 leaves the order unsorted.
            final int index = CategoryTypeResolver.ordinal(cat_flag);
            switch (index) {
                case 1:
                    query_text = "SELECT words.* FROM category" +
                            " JOIN words ON category.ext_id = words.cat_id" +
                            " WHERE category.ID=" + cat_id +
                            " ORDER BY words.word";
                    break;
                case 2:
                    query_text = "SELECT words.* FROM category" +
                            " JOIN words ON category.ext_id = words.cat_id" +
                            " WHERE category.ID=" + cat_id +
                            " ORDER BY words.definition";
                    break;
                case 3:
                    // Case 3 also joins points on ext_id, so words without a points row are left
                    // out of this ordering.
                    query_text = "SELECT words.* FROM category" +
                            " JOIN words,points ON points.ext_id=words.ext_id" +
                            " AND category.ext_id = words.cat_id" +
                            " WHERE category.ID=" + cat_id + " ORDER BY points." + point_field + " DESC";
                    break;
                case 0:
                    query_text = "SELECT words.* FROM category JOIN words ON category.ext_id = words.cat_id" +
                            " WHERE category.ID=" + cat_id;
                    break;
            }
        } else query_text = "SELECT words.* FROM category JOIN words " +
                "ON category.ext_id = words.cat_id WHERE category.ID=" + cat_id;

        // The SQL runs only when the returned Single is subscribed to.
        return wordDao.observeWords(new SimpleSQLiteQuery(query_text));
    }
}
