// Stand-in for Play Billing's client (not served), with the members the code reads under their
// short names: a the connection state (0 disconnected, 1 connecting, 2 connected, 3 closed),
// b the library version, c the main-thread handler, d the broadcast manager of the purchases
// receiver, e the device's Play Store, f the bound billing service, g the service connection,
// h/j/k/m/n/o the features the service answers (subscriptions, buy-intent extras,
// acknowledgements, offer tokens, package names, multi-item), p pending purchases enabled, q an
// executor. The stand-in's service answers at once, so requests run on the calling thread.
package com.android.billingclient.api;

import android.os.Handler;

import androidx.appcompat.widget.z_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingConnection;
import billing.PurchasesReceiver;
import e2.f_2;
import e2.m_2;

public class BillingClientImpl extends a_2 {

    public int a;
    public String b;
    public Handler c;
    public z_2 d;
    public PlayStore e;
    public BillingService f;
    public BillingConnection g;
    public boolean h, j, k, m, n, o, p;
    public ExecutorService q;

    /** isReady */
    public boolean a() {
        return a == 2 && f != null;
    }

    /** The handler that listeners are answered on. */
    public Handler b() {
        return c;
    }

    /** Tells the purchases listener, on the main thread, that a purchase flow ended with this result. */
    public void c(f_2 result) {
        c.post(() -> ((PurchasesReceiver) d.t).listener.u(result, null));
    }

    /** The result of a request that could not be sent. */
    public f_2 d() {
        return m_2.l;
    }

    /**
     * Runs a request to the service and returns its future (null if it could not be sent). The
     * stand-in's service answers at once, so the request is done on return and never times out.
     */
    public Future<?> e(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(request);
        future.run();
        return future;
    }
}
