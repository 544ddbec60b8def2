/*
 * Executor whose variant picks where a task runs: 0 runs it inline, and any other value hands it
 * on to the executor reached through l.a_2.b0().c.d.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int variant;

    public TaskExecutor(int variant) {
        this.variant = variant;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                // Runs the task on the calling thread
                runnable.run();
                return;
            default:
                l.a_2.b0().c.d.execute(runnable);
                return;
        }
    }
}
