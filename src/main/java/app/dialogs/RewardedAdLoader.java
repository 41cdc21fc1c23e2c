package app.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import com.zaltario.smartwordapp.zaltario.R;

import app.billing.Logger2;

import s4.g_2;

import y4.k_2;

/**
 * The {@link RewardedAdLoader} class mainly purpose is to
 * be implemented via {@link m5.b_2#b(Object)}/{@link m5.b_2#a(k_2)} method from
 * {@link EarnEnergyDialog#onClick(View)} when it needed to
 * load and show rewarded ad for earned energy points.
 */

public class RewardedAdLoader extends m5.b_2 {

    // <editor-fold defaultState="collapsed" desc="fields">

    public final EarnEnergyDialog dialog;

    public final Logger2 adHelper;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="eventHandlers">

    @Override
    public void b(Object o) {
        m5.a_2 ad = (m5.a_2) o;
        ad.a(new RewardedAdCallback(this));
        dialog.progressBar.setVisibility(ProgressBar.GONE);
        ad.b(dialog.activity, new g_2(this, adHelper));
    }

    @Override
    public void a(k_2 adError) {
        dialog.notificationView.setVisibility(View.VISIBLE);
        dialog.notificationView.errorText = adError.b;
        dialog.notificationView.show(
                dialog.context.getString(R.string.rewarded_ad_error),
                3
        );
        dialog.progressBar.setVisibility(ProgressBar.GONE);
        dialog.rewardPending = false;
        adHelper.logError("AdsHelper", adError.b);
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="constructor">

    /**
     * Constructor of <code>RewardedAdLoader</code> object.
     * @param dialog instance of {@link EarnEnergyDialog}.
     */
    public RewardedAdLoader (EarnEnergyDialog dialog, Logger2 adHelper) {
        super();
        this.dialog = dialog;
        this.adHelper = adHelper;
    }

    // </editor-fold>

}
