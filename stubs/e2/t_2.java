// Stand-in for Play Billing's buy-intent request with extras (not served), spelled e2.t_2 as the
// code builds it: the client's service answers with a Bundle.
package e2;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Bundle> {

    private final BillingClientImpl client;
    private final SkuDetails sku;
    private final String type;
    private final Bundle extras;

    public t_2(BillingClientImpl client, int apiVersion, SkuDetails sku, String type, e_2 params, Bundle extras) {
        this.client = client;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.f.buyIntent(type, sku, extras);
    }
}
