// Stand-in for a dependency of the ads SDK's web-view provider (ll), passed through to ta.f.
package com.google.android.gms.internal.ads;

public class b8 {
}
