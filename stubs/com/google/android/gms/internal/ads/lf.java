// Stand-in for the ads SDK's "Webview initialization failed." exception, under the generated name the code calls.
package com.google.android.gms.internal.ads;

public class lf extends Exception {
    public lf(String message, Throwable cause) {
        super(message, cause);
    }
}
