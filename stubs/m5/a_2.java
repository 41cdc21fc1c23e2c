// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads, not served; named as the
// code calls it): a load (app.signals.e10 through v00) never gets an ad, so none is ever shown and no
// reward is ever paid.
package m5;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import y4.j_2;

public abstract class a_2 {

    /**
     * setFullScreenContentCallback.
     */
    public abstract void a(j_2 fullScreenContentCallback);

    /**
     * show.
     */
    public abstract void b(Activity activity, OnUserEarnedRewardListener rewardListener);
}
