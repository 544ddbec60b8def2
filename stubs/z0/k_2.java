// Stand-in for WorkManager's ListenableWorker.Result.Success, under the generated name the app calls.
package z0;

public class k_2 extends l_2 {
    /**
     * The output data is ignored here, unlike Success, which keeps it for getOutputData.
     */
    public k_2(f_2 outputData) {
    }
}
