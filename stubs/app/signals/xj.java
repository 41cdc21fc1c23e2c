// Stand-in for Google Mobile Ads' client singletons (play-services-ads, not served; named as
// the code calls it): MainActivity.setPlusActive reads a flag through d.c; a flag reads as its default.
package app.signals;

public class xj {

    public static final xj d = new xj();

    public final FlagReader c = new FlagReader();

    public static class FlagReader {

        public <T> T a(in<T> flag) {
            return flag.value;
        }
    }
}
