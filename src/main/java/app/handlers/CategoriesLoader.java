package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.Categories;
import com.zaltario.smartwordapp.zaltario.enums.UserLangLevel;

import app.words.CategoryEntry;
import app.words.CategoryRepository;

import java.util.List;

/**
 * Kind 1 maps the loaded category list to a step that makes sure the favourites category exists.
 * Other kinds ignore the input and load default categories.
 */
public final class CategoriesLoader implements SwipeRefreshLayout.h_2, fd.b_2 {

    public final int kind;
    public final Categories activity;

  public CategoriesLoader(Categories activity, int kind) {
      this.kind = kind;
      this.activity = activity;
  }

  @Override
  public Object d(Object o) {
      switch(kind) {
          case 1:
              return tryLoadMyWordsCategory((List<CategoryEntry>) o);
          default:
              return getIncomingCategories();
      }
  }

    private cd.m_2 tryLoadMyWordsCategory(List<CategoryEntry> categories) {
        cd.m_2 compl;
        // The favourites category is created only when no categories exist.
        if (categories.isEmpty()) {
            activity.logger.info("Categories", "Creating my words category...");
            compl = activity.createCategory(activity.getString(R.string.fav_cat_name), true);
        } else {
            compl = cd.m_2.e(0);
        }
        return compl;
    }

    private cd.a_2 getIncomingCategories() {
        cd.a_2 compl;

        // -1 means the extra is missing. Together with the range check, this makes a missing or
        // out-of-range level fall back to kd.b_2.a.
        int intExtra = activity
                .getIntent()
                .getIntExtra(activity.getString(R.string.usr_lang_lvl), -1);

        if (intExtra >= 0 && intExtra < UserLangLevel.values().length) {
          UserLangLevel level = UserLangLevel.values()[intExtra];
          CategoryRepository repository1 = activity.categoryRepo;
          cd.a_2 base = repository1
                  .categoryDao
                  .prepareCategories();

            // Default categories are loaded by the user's language level.
            switch (level.ordinal()) {
              // Ordinal 0 loads level "1", ordinal 1 loads "1" then "2", and ordinal 2 loads "2".
              // All of them are chained after prepareCategories. Any later ordinal gets kd.b_2.a.
              case 0:
                  compl = base.c(repository1
                          .categoryDao
                          .loadLevelCategories("1"));
                  break;
              case 1:
                  compl = base.c(repository1
                      .categoryDao
                      .loadLevelCategories("1"))
                      .c(repository1
                              .categoryDao
                              .loadLevelCategories("2"));
                  break;
              case 2:
                  compl = base.c(repository1
                          .categoryDao
                          .loadLevelCategories("2"));
                  break;
              default:
                  compl = kd.b_2.a;
                  break;
            }
        }
        else {
            compl = kd.b_2.a;
        }

        return compl;
    }
}
