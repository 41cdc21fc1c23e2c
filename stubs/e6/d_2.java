// Stand-in for the two-argument listener of Firebase Remote Config's get handler (not served)
// under its short name, as WordLoop types it: accept(key, values) is told of a value read.
package e6;

public interface d_2<T, U> {

    void accept(T t, U u);
}
