package sync;

import app.words.CategoryEntry;
import app.words.CategoryRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * After an account link, a category row gets the account's display name as author and its uid
 * as owner, and is written back.
 */
public final class LinkLangsFunction implements Function<CategoryEntry, CompletableSource> {

    public final CategoryRepository repository;
    public final String name;
    public final String uid;

    public LinkLangsFunction(CategoryRepository repository, String name, String uid) {
        this.repository = repository;
        this.name = name;
        this.uid = uid;
    }

    @Override
    public CompletableSource apply(CategoryEntry category) {
        category.label = name;
        category.sourceText = uid;
        // CategoryDao.delete runs the UPDATE of one row by its ID.
        return Completable.fromAction(() -> repository.categoryDao.delete(category));
    }
}
