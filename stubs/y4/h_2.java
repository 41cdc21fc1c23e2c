// Stand-in for Google Mobile Ads' AdView (play-services-ads, not served; named as the code
// calls it): see com.google.android.gms.ads.b_2.
package y4;

import android.content.Context;

import com.google.android.gms.ads.b_2;

public class h_2 extends b_2 {

    public h_2(Context context) {
        super(context);
    }
}
