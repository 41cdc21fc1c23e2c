// Stand-in for Cloud Firestore's queued-work adapter (not served): a Runnable as a Callable for
// the async queue (na.a_2).
package ma;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Void> {

    private final Runnable work;

    public o_2(Runnable work) {
        this.work = work;
    }

    @Override
    public Void call() {
        work.run();
        return null;
    }
}
