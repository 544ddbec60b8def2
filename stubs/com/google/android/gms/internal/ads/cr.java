// Stand-in for a per-ad configuration object of the ads SDK, passed through ll.a to ta.f.
package com.google.android.gms.internal.ads;

public class cr {
}
