// Stand-in for WorkManager's ListenableWorker.Result, under the generated name the app calls.
package z0;

/**
 * Unlike ListenableWorker.Result, this stub lacks the static success, failure and retry factories.
 */
public abstract class l_2 {
}
