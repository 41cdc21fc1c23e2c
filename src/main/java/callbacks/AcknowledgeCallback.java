package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import e2.f_2;

/**
 * Receives the result of acknowledging a purchase; the app does not use it.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {

    public static final AcknowledgeCallback INSTANCE = new AcknowledgeCallback();

    @Override
    public void onAcknowledgePurchaseResponse(f_2 billingResult) {
    }
}
