// Stand-in for Kotlin's Unit.
package j3;

public final class f_2 {
    public static final f_2 c = new f_2();
}
