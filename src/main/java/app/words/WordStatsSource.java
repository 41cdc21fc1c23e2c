/*
 * Gathers the statistics for one points column from several count queries and combines them into a
 * WordStats. It also maps a word's point value to a display color. buildStats starts nothing
 * itself; each count query runs when the zipped Single is subscribed to. The repositories come
 * from their shared instances, so every WordStatsSource reads the same database.
 */
package app.words;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zaltario.smartwordapp.zaltario.R;

import app.billing.WordStats;
import app.tasks.TaskHandler;
import io.reactivex.Single;

public class WordStatsSource {
    public final String pointsColumn;
    public final PointRepository countDao;
    @SuppressWarnings("FieldCanBeLocal")
    public final Context context;
    public final WordRepository wordRepository;
    public final SharedPreferences preferences;

    public WordStatsSource(final Context context, final String pointsColumn) {
        this.context = context;
        this.pointsColumn = pointsColumn;
        countDao = PointRepository.getInstance(context);
        wordRepository = WordRepository.getInstance(context);
        preferences = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
    }

    public static int rgb(int red, int green, int blue) {
        // Each channel is shifted and then masked to 8 bits, with alpha forced to opaque: rgb(0,
        // 102, 204) gives 0xFF0066CC, and a red value of 256 masks to 0.
        return 0xff000000 | (red << 16 & 0x00ff0000) |
                (green << 8 & 0x0000ff00) | (blue & 0x000000ff);
    }

    /**
     * Point values fall into bands: -2 has its own blue, -1 and 0 share word_color_0, and 1–20,
     * 21–40, 41–60, 61–80 and 81–101 map to colors 1 to 5. For example, 35 gives word_color_2, and
     * anything above 101 or below -2 gives black.
     */
    public static int getScoreColor(final Context context, final int points) {
        if (points == -2) return rgb(0, 102, 204);
        else if (points == -1 || points == 0) return ContextCompat.getColor(context, R.color.word_color_0);
        else if (points <= 20) return ContextCompat.getColor(context, R.color.word_color_1);
        else if (points <= 40) return ContextCompat.getColor(context, R.color.word_color_2);
        else if (points <= 60) return ContextCompat.getColor(context, R.color.word_color_3);
        else if (points <= 80) return ContextCompat.getColor(context, R.color.word_color_4);
        else if (points <= 101) return ContextCompat.getColor(context, R.color.word_color_5);
        return rgb(0, 0, 0);
    }

    public Single<WordStats> buildStats() {
        final Single<Integer> totalWordCount = wordRepository.wordDao.observeCount();
        final Single<Integer> pointsCount = countDao.observeFilteredCount(pointsColumn);
        final Single<Integer> allWordsPoints = countDao.observeUnfilteredIds(pointsColumn);
        // Counts words in selected categories whose points lie in the half-open range rangeStart <
        // points <= rangeEnd.
        final String filteredQuery = "SELECT COUNT(words.ext_id) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE points."
                + pointsColumn + " > " + countDao.rangeStart + " AND points." + pointsColumn + " <= " + countDao.rangeEnd
                + " AND category.selected=1";
        final Single<Integer> filteredPointCount = countDao.pointDao.observeCount(new SimpleSQLiteQuery(filteredQuery));
        // Both limits are exclusive here, unlike the filtered range above.
        final String learningQuery = "SELECT COUNT(words.wordid) FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE points."
                + pointsColumn + " <" + countDao.upperLimit + " AND points." + pointsColumn + " > " + countDao.lowerLimit
                + " AND category.selected=1";
        final Single<Integer> learningCount = countDao.pointDao.observeCount(new SimpleSQLiteQuery(learningQuery));
        final Single<Integer> practiceCount = countDao.observePracticeCount(pointsColumn);
        final Single<Integer> knownCount = countDao.observeKnownCount(pointsColumn);

        // Emits only after all seven counts succeed. If any of them fails, for example with
        // observeCount's EmptyResultSetException, the zipped Single fails, and TaskHandler
        // receives the values in the order listed.
        return Single.zip(
                totalWordCount,
                pointsCount,
                allWordsPoints,
                filteredPointCount,
                learningCount,
                practiceCount,
                knownCount,
                new TaskHandler(this));
    }
}
