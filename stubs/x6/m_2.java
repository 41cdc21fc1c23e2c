// Stand-in for Play Billing's internal immutable list (not served), spelled x6.m_2 as the code
// declares it.
package x6;

import java.util.AbstractList;

public abstract class m_2<E> extends AbstractList<E> {
}
