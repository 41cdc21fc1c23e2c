// Stand-in for Google Mobile Ads' rewarded ad before it loads (play-services-ads, not served;
// named as the code calls it): EarnEnergyDialog loads it through its service a (v00), which
// never gets an ad, so no reward is ever paid.
package app.signals;

import android.content.Context;

public class e10 {

    public final v00 a = new v00();

    public final Context b;

    public e10(Context context, String adUnitId) {
        this.b = context;
    }
}
