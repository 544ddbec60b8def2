// Stand-in for a dependency of the ads SDK's web-view provider (ll), kept for its Ut lambda.
package com.google.android.gms.internal.ads;

public class Gi {
}
