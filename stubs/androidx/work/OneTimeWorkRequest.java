// Stand-in for WorkManager's OneTimeWorkRequest.
package androidx.work;

public class OneTimeWorkRequest {
    final Class<? extends Worker> workerClass;

    private OneTimeWorkRequest(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    /**
     * Keeps only the worker class, while WorkManager's request also gets an id.
     */
    public static OneTimeWorkRequest from(Class<? extends Worker> workerClass) {
        return new OneTimeWorkRequest(workerClass);
    }
}
