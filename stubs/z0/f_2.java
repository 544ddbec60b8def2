// Stand-in for WorkManager's Data, under the generated names the app calls.
package z0;

/**
 * Unlike WorkManager's Data, this stub holds no key-value pairs and has no getters.
 */
public class f_2 {
    /** Empty data (Data.EMPTY). */
    public static final f_2 c = new f_2();
}
