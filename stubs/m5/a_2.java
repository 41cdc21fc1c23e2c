// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads, not served; obfuscated name as the
// code calls it): a load never gets an ad; it answers "no fill" once, on the main thread, so no
// reward is ever paid.
package m5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import y4.e_2;
import y4.j_2;
import y4.k_2;

public abstract class a_2 {

    public static void load(Context context, String adUnitId, e_2 adRequest, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new k_2(k_2.NO_FILL, "No fill.")));
    }

    /**
     * setFullScreenContentCallback.
     */
    public abstract void a(j_2 fullScreenContentCallback);

    /**
     * show.
     */
    public abstract void b(Activity activity, OnUserEarnedRewardListener rewardListener);
}
