// Stand-in for the ads SDK's labelled latency span: label a, timed from the start of task b.
package com.google.android.gms.internal.ads;

public final class Hl {
    public final String a;
    public final Ur b;

    public Hl(String label, Ur startTask) {
        this.a = label;
        this.b = startTask;
    }
}
