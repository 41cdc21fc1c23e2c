// Stand-in for Play Billing's internal list constants (not served), spelled x6.k_2 as the code
// calls it: s is the empty list.
package x6;

public final class k_2 {

    @SuppressWarnings("unchecked")
    public static final m_2<Object> s = l_2.u;
}
