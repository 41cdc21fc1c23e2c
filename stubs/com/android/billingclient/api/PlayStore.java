// Stand-in for the device's Play Store as Play Billing's client reaches it (not served): the
// client's field e. Its package manager lists the stand-in's billing service for the billing
// bind intent, and binding connects to that service on the main thread.
package com.android.billingclient.api;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class PlayStore {

    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public PlayStore(Context context) {
        this.context = context;
    }

    public Packages getPackageManager() {
        return new Packages();
    }

    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        mainThread.post(() -> connection.onServiceConnected(service.getComponent(), new BillingService()));
        return true;
    }

    public void unbindService(ServiceConnection connection) {
    }

    public final class Packages {

        public List<ResolveInfo> queryIntentServices(Intent intent, int flags) {
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = "com.android.vending";
            info.serviceInfo.name = BillingService.class.getName();
            return Collections.singletonList(info);
        }

        public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        }
    }
}
