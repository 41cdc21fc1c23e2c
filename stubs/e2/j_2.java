// Stand-in for Play Billing's request timeout (not served), spelled e2.j_2 as the code builds it:
// answers the request's listener with SERVICE_TIMEOUT and no items.
package e2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class j_2 implements Runnable {

    private final Object listener;

    public j_2(PurchasesResponseListener listener) {
        this.listener = listener;
    }

    public j_2(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    public j_2(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (listener instanceof PurchasesResponseListener) {
            ((PurchasesResponseListener) listener).a(m_2.m, x6.l_2.u);
        } else if (listener instanceof SkuDetailsResponseListener) {
            ((SkuDetailsResponseListener) listener).onSkuDetailsResponse(m_2.m, null);
        } else {
            ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(m_2.m);
        }
    }
}
