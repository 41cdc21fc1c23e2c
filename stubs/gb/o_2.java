// Stand-in for the ML Kit SDK's task executor: runs each step at once on the calling thread.
package gb;

import java.util.concurrent.Executor;

public enum o_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
