// Stand-in for Play services' ObjectWrapper (play-services-basement is served, but its constructor is
// private; named as the code calls it): MainActivity.setPlusActive hands one to the ads
// settings service (app.signals.jm), which does nothing with it.
package h6;

public class b_2<T> {

    public b_2(T value) {
    }
}
