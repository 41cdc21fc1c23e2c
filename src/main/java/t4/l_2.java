package t4;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.PurchasesListener;
import e2.f_2;

/**
 * MainActivity's purchases listener: it ignores purchase updates, since MainActivity reads the
 * subscription through PurchaseStateListener.
 */
public final class l_2 implements PurchasesListener {

    public static final l_2 u = new l_2();

    @Override
    public void u(f_2 billingResult, List<Purchase> purchases) {
    }
}
