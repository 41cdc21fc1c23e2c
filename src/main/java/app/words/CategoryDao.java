package app.words;

import java.util.List;

public interface CategoryDao {

    cd.a_2 insertAll(List<CategoryEntry> categories);

    cd.a_2 insert (CategoryEntry category);

    void delete(CategoryEntry category);

    cd.a_2 update(CategoryEntry category);

    cd.a_2 getByTargetLanguage(String targetLanguage);

    cd.a_2 getBySourceLanguage(String sourceLanguage);

    List<CategoryEntry> getAll();

    cd.a_2 getFirst();

    cd.m_2<List<CategoryEntry>> observeByTargetLanguage(String targetLanguage);

    /**
     * loadCategories passes the whole list parsed from category.json here, with selectorVisibility
     * already set to true.
     */
    cd.a_2 replaceAll(List<CategoryEntry> categories);

    void setSelected(int rowId, boolean selected);

    cd.a_2 getSelectedCount();

    cd.m_2<CategoryEntry> findById(int categoryId);

    cd.m_2<List<CategoryEntry>> observeBySourceLanguage(String sourceLanguage);

    cd.d_2<List<CategoryEntry>> observeAll();

    /**
     * Runs a query the caller builds and returns its int result.
     */
    int countRaw(h1.d_2 query);
}
