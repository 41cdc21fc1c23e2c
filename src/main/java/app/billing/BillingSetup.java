/*
 * Sets up and later tears down the connection to the Play Store billing service. The constructor
 * builds the billing client and immediately tries to bind, reporting each outcome to the
 * SetupListener. Once the attempt is over, it loads the preferences and the Logger2 store.
 * endConnection unbinds, stops the client's executor and leaves client.a at 3, which the
 * constructor's checks report as CLIENT_CLOSED.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.appcompat.widget.z_2;

import billing.BillingConnection;
import billing.BillingResults;
import billing.PurchasesListener;
import billing.PurchasesReceiver;
import billing.SetupListener;

import com.zaltario.smartwordapp.zaltario.R;

import java.util.List;
import java.util.concurrent.ExecutorService;

import logging.BillingLog;

public class BillingSetup {

  public final Context context;
  public final com.android.billingclient.api.a_2 billingClient;
  public final SharedPreferences preferences;
  public final Logger2 store;

  public BillingSetup(Context context, SetupListener listener,
      PurchasesListener purchasesUpdatedListener) {
    this.context = context;

    // Setup starts inside the constructor, so onSetupFinished may be called before the constructor
    // has returned. The purchases listener is handed straight to the new client.
    billingClient = new com.android.billingclient.api.b_2(null, true, context,
        purchasesUpdatedListener);
    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
    // The checks run in order: client.a() true gives ALREADY_CONNECTED, then client.a equal to 1
    // gives ALREADY_CONNECTING and 3 gives CLIENT_CLOSED. Only any other value goes on to bind.
    if (client.a()) {
      BillingLog.info("BillingClient", "Service connection is valid. No need to re-initialize.");
      listener.onSetupFinished(BillingResults.ALREADY_CONNECTED);
    } else if (client.a == 1) {
      BillingLog.warn("BillingClient",
          "Client is already in the process of connecting to billing service.");
      listener.onSetupFinished(BillingResults.ALREADY_CONNECTING);
    } else if (client.a == 3) {
      BillingLog.warn("BillingClient",
          "Client was already closed and can't be reused. Please create another instance.");
      listener.onSetupFinished(BillingResults.CLIENT_CLOSED);
    } else {
      // client.a is set to 1 before the receiver and the bind, and every failure branch below puts
      // it back to 0, so only a successful bind leaves it at 1.
      client.a = 1;
      z_2 broadcastManager = client.d;
      PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.t;
      Context receiverContext = (Context) broadcastManager.s;
      IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
      // The registered flag keeps the receiver from being registered a second time for the same
      // filter.
      if (!receiver.registered) {
        receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.receiver, filter);
        receiver.registered = true;
      }
      BillingLog.info("BillingClient", "Starting in-app billing setup.");
      // The connection object is kept in client.g before binding because bindService takes it as
      // its ServiceConnection, and endConnection later unbinds it.
      client.g = new BillingConnection(client, listener);
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      intent.setPackage("com.android.vending");
      // Only the first resolved service is used, and only if it belongs to the com.android.vending
      // package and has a class name.
      List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
      if (services != null && !services.isEmpty()) {
        ServiceInfo serviceInfo = services.get(0).serviceInfo;
        if (serviceInfo != null) {
          String packageName = serviceInfo.packageName;
          String name = serviceInfo.name;
          if ("com.android.vending".equals(packageName) && name != null) {
            ComponentName component = new ComponentName(packageName, name);
            Intent serviceIntent = new Intent(intent);
            serviceIntent.setComponent(component);
            serviceIntent.putExtra("playBillingLibraryVersion", client.b);
            // On a successful bind the listener is not called here; the failure path reports
            // SERVICE_UNAVAILABLE instead.
            if (client.e.bindService(serviceIntent, client.g, Context.BIND_AUTO_CREATE)) {
              BillingLog.info("BillingClient", "Service was bonded successfully.");
            } else {
              BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
              client.a = 0;
              BillingLog.info("BillingClient", "Billing service unavailable on device.");
              listener.onSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
            }
          } else {
            BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
            client.a = 0;
            BillingLog.info("BillingClient", "Billing service unavailable on device.");
            listener.onSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
          }
        } else {
          client.a = 0;
          BillingLog.info("BillingClient", "Billing service unavailable on device.");
          listener.onSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
        }
      } else {
        client.a = 0;
        BillingLog.info("BillingClient", "Billing service unavailable on device.");
        listener.onSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
      }
    }

    // These fields are assigned after the listener may already have run, so code reached from
    // onSetupFinished sees preferences and store as null.
    this.preferences = context
        .getSharedPreferences(this.context.getString(R.string.logged_in), Context.MODE_PRIVATE);
    store = Logger2.getInstance(context);
  }

  /**
   * Steps run in order, and each is skipped when its field is already null, so calling this after
   * a failed setup does not throw from those checks.
   */
  public void endConnection() {
    com.android.billingclient.api.b_2 client =
        (com.android.billingclient.api.b_2) this.billingClient;
    try {
      client.d.o();
      if (client.g != null) {
        BillingConnection connection = client.g;
        // The listener is cleared and disconnected set together under connection.lock, so anything
        // synchronizing on that lock sees both changes at once.
        synchronized (connection.lock) {
          connection.listener = null;
          connection.disconnected = true;
        }
      }
      // It unbinds only when both client.g and client.f are set; client.f is cleared either way.
      if (client.g != null && client.f != null) {
        BillingLog.info("BillingClient", "Unbinding from service.");
        client.e.unbindService(client.g);
        client.g = null;
      }
      client.f = null;
      ExecutorService executor = client.q;
      if (executor != null) {
        // shutdownNow interrupts running tasks and drops queued ones, and the field is nulled so
        // the executor is not shut down twice.
        executor.shutdownNow();
        client.q = null;
      }
    } catch (Exception e) {
      BillingLog.warn("BillingClient",
          "There was an exception while ending connection: " + String.valueOf(e));
    } finally {
      // The client can't be reused once the connection has been ended
      client.a = 3;
    }
  }

}
