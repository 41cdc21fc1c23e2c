// Stand-in for two Play Billing service requests (not served), spelled e2.p_2 as the code builds
// them: a buy intent without extras (its Bundle answer), and acknowledging a purchase (the result
// goes to the listener).
package e2;

import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class p_2 implements Callable<Bundle> {

    private final BillingClientImpl client;
    private final SkuDetails sku;
    private final String type;
    private final a_2 params;
    private final AcknowledgePurchaseResponseListener listener;

    public p_2(BillingClientImpl client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
        this.params = null;
        this.listener = null;
    }

    public p_2(BillingClientImpl client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.sku = null;
        this.type = null;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Bundle call() {
        if (listener == null) {
            return client.f.buyIntent(type, sku, null);
        }
        listener.onAcknowledgePurchaseResponse(client.f.acknowledge(params.a));
        return null;
    }
}
