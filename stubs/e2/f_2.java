// Stand-in for Play Billing's BillingResult (not served), spelled e2.f_2 as the code reads it:
// a is the response code (0 OK, 3 billing unavailable, ...), b the debug message.
package e2;

public final class f_2 {

    public int a;
    public String b;

    public f_2() {
    }

    public f_2(int code, String message) {
        a = code;
        b = message;
    }
}
