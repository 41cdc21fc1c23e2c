package app.words;

import java.util.List;

/**
 * Queries come prebuilt as raw SQL. count returns 0 when there is no row.
 */
public interface PointDao {
    void insert(PointEntry point);

    cd.a_2 reset();

    cd.m_2<List<Word>> observeWords(h1.d_2 query);

    cd.m_2<Integer> observeCount(h1.d_2 query);

    int count(h1.d_2 query);

    int countRaw(h1.d_2 query);
}
