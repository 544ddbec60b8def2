// Stand-in for the ads SDK's holder of latency (CSI) parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class El {
    public final Map<String, String> a = new ConcurrentHashMap<>();
}
