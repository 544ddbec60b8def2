// Stand-in for kotlinx.coroutines' dispatcher made from an Executor.
package dispatch;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
