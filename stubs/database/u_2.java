// Stand-in for Cloud Firestore's listen step (not served): run on the client's queue, it has the
// client answer the query listener (see ha.p_2.listen).
package database;

public final class u_2 implements Runnable {

    private final ha.p_2 client;
    private final ha.b0_2 listener;

    public u_2(ha.p_2 client, ha.b0_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.listen(listener);
    }
}
