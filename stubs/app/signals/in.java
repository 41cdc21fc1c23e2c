// Stand-in for a Google Mobile Ads flag (play-services-ads, not served; named as the code
// calls it): a flag holds only its default value, as no flags are served (see on, xj).
package app.signals;

public class in<T> {

    public final T value;

    public in(T value) {
        this.value = value;
    }
}
