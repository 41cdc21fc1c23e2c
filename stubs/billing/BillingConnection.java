// Stand-in for Play Billing's service connection (not served), as BillingSetup names it: once
// bound to the stand-in's billing service it marks the client connected, with the features that
// service answers, and tells the setup listener OK, unless the connection was ended first.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingService;

public final class BillingConnection implements ServiceConnection {

    public final Object lock = new Object();
    public SetupListener listener;
    public boolean disconnected;
    private final BillingClientImpl client;

    public BillingConnection(BillingClientImpl client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            client.f = (BillingService) service;
            client.a = 2;
            // Subscriptions, buy-intent extras and acknowledgements
            client.h = client.j = client.k = true;
            if (listener != null) {
                listener.onSetupFinished(BillingResults.OK);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.f = null;
        client.a = 0;
    }
}
