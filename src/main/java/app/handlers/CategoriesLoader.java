/*
 * Serves the categories screen both as its pull-to-refresh listener and as an RxJava mapping
 * function, with kind choosing the mapping. For kind 1 the function takes the loaded category list
 * and creates the favourites category when that list is empty. For any other kind it ignores its
 * input and builds a chain that loads default categories according to the language level passed in
 * the activity's intent.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.enums.UserLangLevel;

import app.words.CategoryEntry;
import app.words.CategoryRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public final class CategoriesLoader implements SwipeRefreshLayout.OnRefreshListener, Function {

    public final int kind;
    public final Categories activity;

  public CategoriesLoader(Categories activity, int kind) {
      this.kind = kind;
      this.activity = activity;
  }

  @Override
  public void onRefresh() {
      activity.loadCategories();
      // The refresh indicator is cleared as soon as loadCategories returns, without waiting for
      // any work that call may start.
      activity.swipeRefresh.setRefreshing(false);
  }

  @Override
  public Object apply(Object o) {
      switch(kind) {
          case 1:
              return tryLoadMyWordsCategory((List<CategoryEntry>) o);
          default:
              return getIncomingCategories();
      }
  }

    private Single tryLoadMyWordsCategory(List<CategoryEntry> categories) {
        Single compl;
        if (categories.isEmpty()) {
            activity.logger.logInfo("Categories", "Creating my words category...");
            compl = activity.createCategory(activity.getString(R.string.fav_cat_name), true);
        } else {
            // A non-empty list yields Single.just(0), so the chain goes on without creating
            // anything.
            compl = Single.just(0);
        }
        return compl;
    }

    private Completable getIncomingCategories() {
        Completable compl;

        // A missing extra gives -1, which fails the range check below and yields an empty
        // Completable.
        int intExtra = activity
                .getIntent()
                .getIntExtra(activity.getString(R.string.usr_lang_lvl), -1);

        if (intExtra >= 0 && intExtra < UserLangLevel.values().length) {
          UserLangLevel level = UserLangLevel.values()[intExtra];
          CategoryRepository repository1 = activity.categoryRepo;
          Completable base = repository1
                  .categoryDao
                  .getFirst();

            // Default categories are loaded by the user's language level.
            switch (level.ordinal()) {
              // The ordinal equals intExtra; for example, a level of 1 runs getFirst, then the "1"
              // set, then the "2" set, each starting after the previous one completes.
              case 0:
                  compl = base.andThen(repository1
                          .categoryDao
                          .getByTargetLanguage("1"));
                  break;
              case 1:
                  compl = base.andThen(repository1
                      .categoryDao
                      .getByTargetLanguage("1"))
                      .andThen(repository1
                              .categoryDao
                              .getByTargetLanguage("2"));
                  break;
              case 2:
                  compl = base.andThen(repository1
                          .categoryDao
                          .getByTargetLanguage("2"));
                  break;
              default:
                  compl = Completable.complete();
                  break;
            }
        }
        else {
            compl = Completable.complete();
        }

        return compl;
    }
}
