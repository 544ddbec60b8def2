// Stand-in for the ads SDK's task-graph listener: x started, a succeeded, y failed, h a notice.
package com.google.android.gms.internal.ads;

public interface Xr {
    void a(Ur ur, String str);

    void h(String str);

    void x(Ur ur, String str);

    void y(Ur ur, String str, Throwable th);
}
