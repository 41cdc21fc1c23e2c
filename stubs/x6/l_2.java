// Stand-in for Play Billing's internal empty list (not served), spelled x6.l_2 as the code
// calls it: u is the empty purchases list a failed query answers with.
package x6;

@SuppressWarnings("rawtypes")
public final class l_2 extends m_2 {

    public static final l_2 u = new l_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("empty");
    }

    @Override
    public int size() {
        return 0;
    }
}
