// Stand-in for Play Billing's product-details request (not served), spelled e2.q_2 as the code
// builds it: asks the client's service for the products and hands the answer to the listener.
package e2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class q_2 implements Callable<Void> {

    private final BillingClientImpl client;
    private final String type;
    private final List<n_2> skus;
    private final SkuDetailsResponseListener listener;

    public q_2(BillingClientImpl client, String type, ArrayList<n_2> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<String> ids = new ArrayList<>();
        for (n_2 sku : skus) {
            ids.add(sku.a);
        }
        List<SkuDetails> details = new ArrayList<>();
        f_2 result = client.f.skuDetails(type, ids, details);
        listener.onSkuDetailsResponse(result, details);
        return null;
    }
}
