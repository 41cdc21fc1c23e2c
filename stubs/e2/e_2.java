// Stand-in for Play Billing's BillingFlowParams (not served), spelled e2.e_2 as the code fills it:
// f the products, a whether they name their package, b the account id, c the old purchase token,
// d the profile id, e the proration mode, g the vr flag.
package e2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class e_2 {

    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
