/*
 * Offers two ways to get energy: the buy button closes the dialog and opens BuyZaltaRio, and the
 * watch button requests a rewarded ad. rewardPending blocks overlapping requests. RewardedAdLoader
 * and RewardedAdCallback clear it, or onClick clears it when no request goes out. The fields are
 * package-visible so those two classes can update the progress bar, notification view and counter.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.BuyZaltaRio;
import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;

import app.billing.Logger2;

import app.signals.e10;
import app.signals.f10;
import app.signals.fm;
import app.signals.gm;
import app.signals.hj;
import app.signals.v00;
import app.signals.x5_2;

public class EarnEnergyDialog extends Dialog implements View.OnClickListener {

    // <editor-fold defaultState="collapsed" desc="fields">

    final Context context;

    final Activity activity;

    final NotificationView notificationView;

    final ProgressBar progressBar;

    /**
     * Built with (context, 7). a(3) is called for each ad request here, and a(4) is called by
     * RewardedAdCallback when an ad fails to show.
     */
    final x5_2 counter;

    public final EnergyPointsView energyView;

    /**
     * True from the moment a request starts until a callback, or the failure path below, resets
     * it.
     */
    boolean rewardPending = false;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="constructor">

    public EarnEnergyDialog(Context context, int theme, Activity activity) {
        super(context, theme);
        setContentView(R.layout.earn_energy_dialog);
        this.context = context;
        this.activity = activity;
        counter = new x5_2(context, 7);
        findViewById(R.id.buy_sw_btn).setOnClickListener(this);
        findViewById(R.id.watch_rewarded_btn).setOnClickListener(this);
        energyView = findViewById(R.id.energy_points);
        // Refreshes the shown points once, when the dialog is built.
        energyView.updatePoints();
        progressBar = findViewById(R.id.progress);
        notificationView = findViewById(R.id.notificationview);
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="eventHandlers">

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buy_sw_btn) {
            cancel();
            Intent intent = new Intent(context, BuyZaltaRio.class);
            context.startActivity(intent);
        } else if (v.getId() == R.id.watch_rewarded_btn) {
            // Ignores further taps while a request is pending, so only one ad request runs at a
            // time.
            if(rewardPending)
                return;
            rewardPending = true;
            progressBar.setVisibility(ProgressBar.VISIBLE);
            Logger2 adHelper = Logger2.getInstance(context);
            String adUnitId = context.getString(R.string.rewarded);
            fm requestBuilder = new fm();
            requestBuilder.d.add("");
            gm request = new gm(requestBuilder);
            counter.a(3);
            // The loader receives the load result and later hands the loaded ad a
            // RewardedAdCallback.
            RewardedAdLoader loader = new RewardedAdLoader(this, adHelper);
            // Load the rewarded ad through the ads service
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null.");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            e10 rewardedAd = new e10(context, adUnitId);
            try {
                v00 adService = rewardedAd.a;
                // A null service skips the request and falls through to the reset below.
                if (adService != null) {
                    adService.Y0(hj.a.a(rewardedAd.b, request), new f10(loader, rewardedAd));
                    return;
                }
            } catch (RemoteException ex) {
                e.c_2.z("#007 Could not call remote method.", ex);
            }
            // No request went out: the user may try again.
            rewardPending = false;
            progressBar.setVisibility(ProgressBar.GONE);

        }
    }

    // </editor-fold>

}
