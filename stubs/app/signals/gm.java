// Stand-in for Google Mobile Ads' ad request (play-services-ads, not served; named as the
// code calls it): made from an fm; the stand-in's ads service answers every request "no fill" (v00).
package app.signals;

public class gm {

    public gm(fm builder) {
    }
}
