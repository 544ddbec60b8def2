// Stand-in for WorkManager's Worker: doWork() runs on a background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    /**
     * The context and parameters are dropped here, whereas the real Worker keeps them for
     * getApplicationContext and getInputData.
     */
    public Worker(Context context, WorkerParameters workerParams) {
    }

    public abstract z0.l_2 doWork();
}
