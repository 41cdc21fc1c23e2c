package com.zaltario.smartwordapp.zaltario.activities;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.PurchasesListener;
import e2.f_2;

/**
 * MainActivity's purchases listener: it ignores purchase updates, since MainActivity reads the
 * subscription through PurchaseStateListener.
 */
public final class IgnoredPurchasesListener implements PurchasesListener {

    public static final IgnoredPurchasesListener INSTANCE = new IgnoredPurchasesListener();

    @Override
    public void u(f_2 billingResult, List<Purchase> purchases) {
    }
}
