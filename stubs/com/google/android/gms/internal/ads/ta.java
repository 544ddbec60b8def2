// Stand-in for the ads SDK's AdWebView factory (newAdWebView), under the generated name the code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import java.util.Arrays;

import clocks.ClockProvider;
import logging.EventLogger;
import requests.RequestSnapshot;

public final class ta {
    /** Builds the ad's web view; a web view that cannot be built is reported as lf. */
    public static ff f(RequestSnapshot snapshot, EventLogger logger, Context context, V4 v4, D6 d6, b8 b8,
            un un, cr cr, er er, nr nr, Ut lambda, String format, ClockProvider version, boolean z, boolean z2)
            throws lf {
        WebView view;
        try {
            view = new WebView(context);
        } catch (RuntimeException e) {
            throw new lf("Webview initialization failed.", e);
        }
        return new ff(view, Arrays.asList(snapshot, logger, context, v4, d6, b8, un, cr, er, nr, lambda, format,
                version, z, z2));
    }
}
