// Stand-in for Kotlin's intercepted(): with no interceptor the continuation is used as it is.
package M1;

import l3.d;

public final class a_2 {
    public static d w(d continuation) {
        return continuation;
    }
}
