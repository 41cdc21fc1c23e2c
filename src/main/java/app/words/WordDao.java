package app.words;

import java.util.List;

/**
 * observeWords and both count methods run a query the caller builds, not a fixed one.
 */
public interface WordDao {
    void insert(Word word);

    cd.a_2 insertAll(List<Word> words);

    cd.m_2<Integer> countByCategory(String word);

    cd.m_2<Integer> observeCount();

    cd.a_2 deleteAll(List<Word> words);

    cd.m_2<List<Word>> observeWords(h1.d_2 query);

    int countRaw(h1.d_2 query);

    int count(h1.d_2 query);
}
