// Stand-in for Play Billing's connection results (not served), as BillingSetup names them.
package billing;

import e2.f_2;

public final class BillingResults {

    public static final f_2 OK = new f_2(0, "");
    public static final f_2 ALREADY_CONNECTED = OK;
    public static final f_2 ALREADY_CONNECTING = new f_2(5, "Client is already connecting.");
    public static final f_2 CLIENT_CLOSED = new f_2(5, "Client was already closed.");
    public static final f_2 SERVICE_UNAVAILABLE = new f_2(2, "Billing service unavailable on device.");
}
