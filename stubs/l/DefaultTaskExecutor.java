// Stand-in for androidx.arch.core's DefaultTaskExecutor; d runs disk-IO tasks on background threads.
package l;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor {
    public final Executor d = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "disk-io");
        thread.setDaemon(true);
        return thread;
    });
}
