/*
 * Mutable record for one category row. CategoryRepository.loadCategories fills only extId,
 * translation, both language codes and visible; the Boolean flags default to false, not null.
 */
package app.words;

public class CategoryEntry {

    public int rowId;

    public String extId;

    public String label;

    public String description;

    public String sourceLanguage;

    public String sourceText;

    public String targetLanguage;

    public String translation;

    public Boolean expanded = false;

    public Boolean selected = false;

    public Boolean visible = false;

    public Boolean enabled = false;

    public Boolean pinned = false;

    public int wordCount;

    public int position;

    public Boolean dirty = false;
}
