/*
 * Handles the result passed to a(). When the activity still holds a billingSetup and the result's
 * field a is 0, a TaskHandler runs over that setup on an io thread, and its Boolean result is
 * applied on the main thread. That result is stored as the plus-active flag in MainActivity and in
 * the logged-in preferences, and then the setup is ended and cleared. In every other case the flag
 * is restored from those preferences, defaulting to false, so the last saved state is reused.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.zaltario.smartwordapp.zaltario.R;

import e2.d_2;
import e2.f_2;

import app.tasks.TaskHandler;

public class PurchaseStateListener implements d_2 {

    /**
     * Shared state: billingSetup, logger and loggedInPrefs belong to MainActivity, and
     * billingSetup is both read and cleared from here.
     */
    public final MainActivity activity;

    public PurchaseStateListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(f_2 billingResult) {
        if(activity.billingSetup != null && billingResult.a == 0){
            //if connection is successful
            TaskHandler taskHandler = new TaskHandler(activity.billingSetup);
            // Emissions arrive on the main thread, so MainActivity and its preferences are only
            // touched there.
            Single.create(taskHandler)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable d) { }
                        @Override
                        public void onSuccess(Object result) {
                            Boolean isSubscribed = (Boolean) result;
                            activity.logger.logInfo("MainActivity", String.format("user is subscribed: %s", isSubscribed));
                            MainActivity.setPlusActive(activity, isSubscribed);
                            activity.loggedInPrefs.edit().putBoolean(activity.getString(R.string.sw_plus_active), isSubscribed).apply();
                            // The setup is ended and dropped only after the flag is saved, so a
                            // later call finds it null and takes the preferences branch.
                            if(activity.billingSetup != null){
                                activity.billingSetup.endConnection();
                                activity.billingSetup = null;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.logger.logError("MainActivity", "Error on SyncUserPurchases: " + e.getLocalizedMessage());
                        }
                    });
        } else {
            //no billing setup or the connection was not successful
            boolean isSubscribed = activity.loggedInPrefs.getBoolean(activity.getString(R.string.sw_plus_active), false);
            MainActivity.setPlusActive(activity, isSubscribed);
        }
    }

    @Override
    public void b() {

    }
}
