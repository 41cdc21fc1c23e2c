// Stand-in for Play Billing's client (not served), spelled b_2 as BillingSetup creates it:
// (version, enable pending purchases, context, purchases listener). Its Play Store finds and binds
// the stand-in's billing service.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.z_2;

import billing.PurchasesListener;
import billing.PurchasesReceiver;

public class b_2 extends BillingClientImpl {

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesListener listener) {
        Context app = context.getApplicationContext();
        b = version != null ? version : "stand-in";
        p = enablePendingPurchases;
        c = new Handler(Looper.getMainLooper());
        // Android 13+ wants a receiver of the app's own broadcasts registered as not exported
        Context receiverContext = new ContextWrapper(app) {
            @Override
            public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                return Build.VERSION.SDK_INT >= 33 ? super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                        : super.registerReceiver(receiver, filter);
            }
        };
        d = new z_2(receiverContext, new PurchasesReceiver(listener));
        e = new PlayStore(app);
    }
}
