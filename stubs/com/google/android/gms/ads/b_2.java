// Stand-in for Google Mobile Ads' BaseAdView (play-services-ads, not served; named as the
// code calls it): a banner that never gets an ad (no fill), so it stays empty and takes no space.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import y4.e_2;
import y4.f_2;

public class b_2 extends FrameLayout {

    private f_2 adSize;
    private String adUnitId;

    public b_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * loadAd: no ad is served, nothing is shown.
     */
    public void a(e_2 adRequest) {
    }
}
