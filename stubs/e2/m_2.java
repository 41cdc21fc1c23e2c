// Stand-in for Play Billing's fixed results (not served), spelled e2.m_2 as the code calls them.
package e2;

public final class m_2 {

    public static final f_2 f = new f_2(5, "SKU type can't be empty.");
    public static final f_2 g = new f_2(-2, "Client does not support extra params.");
    public static final f_2 h = new f_2(-2, "Client does not support offer id tokens.");
    public static final f_2 l = new f_2(-1, "Service connection is disconnected.");
    public static final f_2 m = new f_2(-3, "Timeout communicating with service.");
    public static final f_2 n = new f_2(-2, "Client does not support subscriptions.");
    public static final f_2 o = new f_2(-2, "Client does not support multi-item purchases.");
}
