// Stand-in for Google Mobile Ads' request packer (play-services-ads, not served; named as the
// code calls it): a(context, request) gives the request as the ads service (v00) takes it.
package app.signals;

import android.content.Context;

public class hj {

    public static final hj a = new hj();

    public gm a(Context context, gm request) {
        return request;
    }
}
