/*
 * Builds raw SQL over the points, category and words tables to count and fetch words by learning
 * state in one target language. A word's state is the integer in the points column named by the
 * language code. The constructor reads the state values once from integer resources. Most queries
 * join words to their points row by ext_id and to their category, and keep only words whose
 * category has selected=1. The language code, the values and the ids are concatenated straight
 * into the SQL, so they must already be valid column names and literals. Results come back through
 * PointDao, either as counts or as Word lists.
 */
package app.words;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import io.reactivex.Single;

import java.util.List;

public class PointRepository {

    public static PointRepository instance;

    public final PointDao pointDao;

    /**
     * State values come from resources, and the queries below depend on their order.
     * observeKnownCount's range can match only when unfilteredValue is below finishedValue.
     */
    public final int unfilteredValue;
    public final int filteredValue;
    public final int finishedValue;
    public final int practiceValue;
    public final int knownValue;

    /**
     * Bounds of the two range counts in WordStatsSource: (rangeStart, rangeEnd] holds the words in
     * progress and the finished ones, (lowerLimit, upperLimit) only those in progress.
     */
    public final int rangeStart;
    public final int rangeEnd;
    public final int lowerLimit;
    public final int upperLimit;
    /**
     * Finished words set aside for practice hold this value and count as fully learned.
     */
    public final int learnedPoints;

    public PointRepository(Context context) {
        e9.f_2 firebaseUser = FirebaseAuth.getInstance().f;
        String uid = firebaseUser.v1();
        pointDao = AppDatabase.getInstance(context, uid).pointsDao();

        unfilteredValue = context.getResources().getInteger(R.integer.word_unfiltered);
        filteredValue = context.getResources().getInteger(R.integer.word_filtered);
        finishedValue = context.getResources().getInteger(R.integer.word_finished);
        practiceValue = context.getResources().getInteger(R.integer.word_practice);
        knownValue = context.getResources().getInteger(R.integer.word_know);
        // The range and limit fields are copies of these resource values: both ranges run from the
        // unfiltered value to the finished value, and learnedPoints equals the practice value.
        rangeStart = unfilteredValue;
        rangeEnd = finishedValue;
        lowerLimit = unfilteredValue;
        upperLimit = finishedValue;
        learnedPoints = practiceValue;
    }

    /**
     * Created lazily. The first caller's context and the signed-in user at that moment fix which
     * database every later caller gets.
     */
    public static PointRepository getInstance(Context context) {
        if (instance == null)
            instance = new PointRepository(context);
        return instance;
    }

    /**
     * Counts selected-category words whose state equals filteredValue. For example, targetLanguage
     * "fr" yields WHERE points.fr = filteredValue AND category.selected=1. COUNT always returns
     * one row, so the Single emits 0 rather than failing when nothing matches.
     */
    public Single<Integer> observeFilteredCount(String targetLanguage) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("points.");
        query.append(targetLanguage);
        query.append(" = ");
        query.append(filteredValue);
        query.append(" AND category.selected=1");
        return pointDao.observeCount(new SimpleSQLiteQuery("SELECT COUNT(words.wordid) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE " + query));
    }

    /**
     * Emits a count, not ids: the number of selected-category words still at unfilteredValue.
     */
    public Single<Integer> observeUnfilteredIds(String targetLanguage) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("points.");
        query.append(targetLanguage);
        query.append(" = ");
        query.append(unfilteredValue);
        query.append(" AND category.selected=1");
        return pointDao.observeCount(new SimpleSQLiteQuery("SELECT COUNT(words.ext_id) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE " + query));
    }

    /**
     * Synchronously reads the column or expression amount from the points row whose ext_id is
     * extId. For example, amount "de" gives SELECT de FROM points WHERE ext_id='…'. Returns 0 when
     * no row matches.
     */
    public int countRaw(String extId, String amount) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("SELECT ");
        query.append(amount);
        query.append(" FROM points WHERE ext_id='" + extId + "'");
        return pointDao.count(new SimpleSQLiteQuery(query.toString()));
    }

    /**
     * Sums the amount column over selected-category words whose value lies in 0..knownValue
     * inclusive, so -1 and values above knownValue are left out. With no matching rows both amount
     * and SUM are NULL; the CASE turns that into 0, so observeCount emits 0 instead of failing.
     */
    public Single<Integer> sumOf(String amount) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("SELECT CASE WHEN ");
        query.append(amount);
        query.append(" IS NULL THEN 0 ELSE SUM(");
        query.append(amount);
        query.append(") END");

        query.append(" FROM words JOIN points,category ON points.ext_id=words.ext_id AND words.cat_id = category.ext_id AND points.");
        query.append(amount);
        query.append(">=0 AND points.");
        query.append(amount);
        query.append("<="+ knownValue + " WHERE category.selected=1");

        return pointDao.observeCount(new SimpleSQLiteQuery(query.toString()));
    }

    /**
     * Counts words that sit exactly at filteredValue or strictly between unfilteredValue and
     * finishedValue. A word at either bound is excluded unless that bound equals filteredValue.
     */
    public Single<Integer> observeKnownCount(String targetLanguage) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("(points.");
        query.append(targetLanguage);
        query.append("=");
        query.append(filteredValue);
        query.append(" OR (points.");
        query.append(targetLanguage);
        query.append(" > ");
        query.append(unfilteredValue);
        query.append(" AND points.");
        query.append(targetLanguage);
        query.append(" < ");
        query.append(finishedValue);
        query.append(")");
        query.append(") AND category.selected=1");
        return pointDao.observeCount(new SimpleSQLiteQuery("SELECT COUNT(words.ext_id) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE " + query));
    }

    /**
     * Counts selected-category words at practiceValue, the same number held in learnedPoints.
     */
    public Single<Integer> observePracticeCount(String targetLanguage) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("points.");
        query.append(targetLanguage);
        query.append(" = ");
        query.append(practiceValue);
        query.append(" AND category.selected=1");
        return pointDao.observeCount(new SimpleSQLiteQuery("SELECT COUNT(words.wordid) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE " + query));
    }

    /**
     * Returns the words themselves, not a count, whose state is exactly 0. The list may be empty.
     */
    public Single<List<Word>> observeUnpracticed(String targetLanguage) {
        StringBuilder query;
        query = new StringBuilder();
        query.append("points.");
        query.append(targetLanguage);
        query.append(" = 0");
        query.append(" AND category.selected=1");
        return pointDao.observeWords(new SimpleSQLiteQuery("SELECT words.* FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE " + query));
    }

    /**
     * Fetches up to randomResult words whose state is from 1 to 99, or exactly -1, lowest state
     * first, so -1 words come before any word in progress. randomResult is appended as text after
     * LIMIT; "10" returns at most 10 words. Words with equal states have no set order.
     */
    public Single<List<Word>> observeWords(String targetLanguage, String randomResult) {
        StringBuilder query;
        query = new StringBuilder();

        query.append("SELECT words.* FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id ");
        query.append("WHERE ((points.");
        query.append(targetLanguage);
        query.append(" <100 AND points.");
        query.append(targetLanguage);
        query.append(" >0) OR ");
        query.append(" (points.");
        query.append(targetLanguage);
        query.append(" =-1)) ");
        query.append("AND category.selected=1");
        query.append(" ORDER BY points.");
        query.append(targetLanguage);
        query.append(" ASC LIMIT ");
        query.append(randomResult);

        return pointDao.observeWords(new SimpleSQLiteQuery(query.toString()));
    }

    /**
     * Writes value into targetLanguage's column for the points row whose ext_id equals wordId. The
     * UPDATE goes through countRaw on the calling thread, and the int it returns is dropped.
     */
    public void setPointValue(String wordId, int value, String targetLanguage) {
        String query = "UPDATE points SET " + targetLanguage + " = " + value + " WHERE ext_id = '" + wordId + "'";
        pointDao.countRaw(new SimpleSQLiteQuery(query));
    }
}
