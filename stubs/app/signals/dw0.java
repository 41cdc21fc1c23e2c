// Stand-in for Google Mobile Ads' initialisation status when initialising is unavailable
// (play-services-ads, not served; named as the code calls it): see jm.g. It holds nothing.
package app.signals;

public class dw0 {

    public dw0(jm settings) {
    }
}
