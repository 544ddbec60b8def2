// Stand-in for androidx.arch.core's ArchTaskExecutor: b0() the shared instance, c its executors.
package l;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final DefaultTaskExecutor c = new DefaultTaskExecutor();

    public static a_2 b0() {
        return INSTANCE;
    }
}
