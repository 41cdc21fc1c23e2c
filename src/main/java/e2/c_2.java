package e2;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.BuyZaltaRio;

import java.util.List;

/**
 * The subscription plans' product details for BuyZaltaRio (through TaskHandler kind 17): with
 * code 0 it shows each plan's price and the plans; otherwise the purchase screen shows that
 * billing is unavailable.
 */
public final class c_2 {

    public static void a(BuyZaltaRio activity, f_2 billingResult, List<SkuDetails> skuDetailsList) {
        activity.handler.post(() -> {
            activity.progressView.setVisibility(View.GONE);
            activity.plansView.setVisibility(View.VISIBLE);
            if (billingResult.a != 0 || skuDetailsList == null) {
                activity.logger.logError("BuyZaltaRio", "sku details: code " + billingResult.a + " msg:" + billingResult.b);
                activity.subscriptionNotice.setText(R.string.billing_unavailable);
                activity.findViewById(R.id.paynow).setEnabled(false);
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                activity.skuDetailsById.put(skuDetails.b(), skuDetails);
            }
            TextView[] prices = {activity.month1Price, activity.month3Price, activity.month12Price};
            for (int i = 0; i < prices.length; i++) {
                SkuDetails skuDetails = activity.skuDetailsById.get(activity.planIds.get(i));
                if (skuDetails != null) {
                    prices[i].setText(skuDetails.a());
                }
            }
            SkuDetails selected = activity.getSelectedSkuDetails();
            if (selected != null) {
                activity.subscriptionNotice.setText(String.format(activity.getString(R.string.subscription_notice), selected.a(),
                        new String[]{"1", "3", "12"}[activity.selectedPlan.ordinal()]));
            }
        });
    }
}
