// Stand-in for a Firebase Remote Config task (firebase-config, not served) under its short
// name, as WordLoop runs it: tells one listener of the get handler which key was read from which
// activated values.
package ha;

public final class d_2 implements Runnable {

    private final e6.d_2<String, ab.d_2> listener;

    private final String key;

    private final ab.d_2 values;

    public d_2(e6.d_2<String, ab.d_2> listener, String key, ab.d_2 values) {
        this.listener = listener;
        this.key = key;
        this.values = values;
    }

    @Override
    public void run() {
        listener.accept(key, values);
    }
}
