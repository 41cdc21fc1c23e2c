package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

import com.zaltario.smartwordapp.zaltario.R;

import e2.d_2;
import e2.h_2;

public class BillingSetup {

  public final Context context;
  public final BillingClient billingClient;
  public final SharedPreferences preferences;
  public final Logger2 store;

  public BillingSetup(Context context, d_2 listener,
      h_2 purchasesUpdatedListener) {
    this.context = context;

    billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
        .setListener(purchasesUpdatedListener).build();
    billingClient.startConnection(listener);

    this.preferences = context
        .getSharedPreferences(this.context.getString(R.string.logged_in), Context.MODE_PRIVATE);
    store = Logger2.getInstance(context);
  }

  public void endConnection() {
    billingClient.endConnection();
  }

}
