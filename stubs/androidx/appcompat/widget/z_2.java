// Compile-only stand-in for an ML Kit / Tink helper: the usage-log event (k = its bytes) and the keyset input source (p = its stream): used only by the unreached proto.TransportLogger and keyset.KeysetWrapper; nothing in the app calls it.
// Also stands in for Play Billing's broadcast manager (not served), as BillingSetup reads it: s the
// context, t (also receiver) the purchases receiver it registers; o() unregisters it.
package androidx.appcompat.widget;

import android.content.Context;

import java.io.InputStream;

import billing.PurchasesReceiver;

public final class z_2 {
    public Object s;
    public Object t;
    public Object receiver;

    public z_2(Context context, PurchasesReceiver purchasesReceiver) {
        s = context;
        t = purchasesReceiver;
        receiver = purchasesReceiver;
        purchasesReceiver.manager = this;
    }

    public void o() {
        PurchasesReceiver purchasesReceiver = (PurchasesReceiver) t;
        if (purchasesReceiver.registered) {
            ((Context) s).unregisterReceiver(purchasesReceiver);
            purchasesReceiver.registered = false;
        }
    }

    public byte[] k(int eventType, boolean json) {
        throw new UnsupportedOperationException();
    }

    public InputStream p() {
        throw new UnsupportedOperationException();
    }
}
