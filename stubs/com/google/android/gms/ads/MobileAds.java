// Stand-in for Google Mobile Ads' MobileAds (play-services-ads, not served): the ads stand-ins load
// nothing, so there is nothing to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
