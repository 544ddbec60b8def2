// Stand-in for the ads SDK's AdWebView: the web view ta.f builds and the inputs it was built from.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import java.util.List;

public final class ff {
    public final WebView view;
    /** The arguments of ta.f, in order. */
    public final List<Object> inputs;

    public ff(WebView view, List<Object> inputs) {
        this.view = view;
        this.inputs = inputs;
    }
}
