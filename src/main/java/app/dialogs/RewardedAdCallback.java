/*
 * Reacts to a shown rewarded ad: it logs being shown, resets the dialog's pending flag on
 * dismissal or failure, and on failure reports the error through the dialog's notification view
 * and counter.
 */
package app.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import com.zaltario.smartwordapp.zaltario.R;

import y4.j_2;

public class RewardedAdCallback extends j_2 {

    // <editor-fold defaultstate="collapsed" desc="fields">

    private final RewardedAdLoader loader;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="methods">
    @Override
    public void a() {
        // Clears the pending flag before dismissing, so a later tap can start a new request.
        loader.dialog.rewardPending = false;
        loader.adHelper.logInfo("AdsHelper", "Ad was dismissed.");
        loader.dialog.dismiss();
    }

    @Override
    public void b(y4.a_2 adError) {
        // On a show failure it displays the error text, hides the progress bar, clears the pending
        // flag, calls counter.a(4) and logs the error.
        loader.dialog.notificationView.setVisibility(View.VISIBLE);
        loader.dialog.notificationView.errorText = adError.b;
        loader.dialog.notificationView.show(
                loader.dialog.context.getString(R.string.rewarded_ad_error),
                3
        );
        loader.dialog.progressBar.setVisibility(ProgressBar.GONE);
        loader.dialog.rewardPending = false;
        loader.dialog.counter.a(4);
        loader.adHelper.logError(
                "AdsHelper",
                "Ad failed to show." + adError.b
        );
    }

    @Override
    public void c() {
        loader.adHelper.logInfo("AdsHelper", "Ad was shown.");
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructor">

    public RewardedAdCallback (RewardedAdLoader loader) {
        super();
        this.loader = loader;
    }

    // </editor-fold>

}
