package mappers;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zaltario.smartwordapp.zaltario.activities.Categories;

import app.words.CategoryEntry;
import app.words.PointRepository;
import app.words.WordRepository;

import io.reactivex.functions.Function;

/**
 * Fills a category's word counts for the grid: position = all its words, wordCount = those known
 * in the learn language. Runs on the io thread, so the queries block.
 */
public final class CategoryMapper implements Function<CategoryEntry, CategoryEntry> {

    public final Categories activity;
    public final WordRepository wordRepository;
    public final PointRepository pointRepository;

    public CategoryMapper(Categories activity, WordRepository wordRepository, PointRepository pointRepository) {
        this.activity = activity;
        this.wordRepository = wordRepository;
        this.pointRepository = pointRepository;
    }

    @Override
    public CategoryEntry apply(CategoryEntry category) {
        category.position = wordRepository.wordDao.countByCategory(category.extId).blockingGet();
        // learnLang names a points column, so it goes into the SQL as an identifier.
        category.wordCount = pointRepository.pointDao.count(new SimpleSQLiteQuery(
                "SELECT COUNT(words.ext_id) FROM points JOIN words ON points.ext_id = words.ext_id"
                        + " WHERE words.cat_id = ? AND points." + activity.learnLang + " = ?",
                new Object[]{category.extId, pointRepository.knownValue}));
        return category;
    }
}
