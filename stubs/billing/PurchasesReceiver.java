// Stand-in for Play Billing's purchases-updated receiver (not served), as BillingSetup names it:
// a purchase flow's result reaches the purchases listener through it. The stand-in's flows end
// before any purchase screen opens, so nothing sends it and it never delivers a purchase.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.z_2;

import e2.f_2;

public final class PurchasesReceiver extends BroadcastReceiver {

    public boolean registered;
    public z_2 manager;
    public final PurchasesListener listener;

    public PurchasesReceiver(PurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        f_2 result = new f_2();
        result.a = x6.a_2.a(intent.getExtras(), "BillingBroadcastManager");
        result.b = x6.a_2.d(intent.getExtras(), "BillingBroadcastManager");
        listener.u(result, null);
    }
}
