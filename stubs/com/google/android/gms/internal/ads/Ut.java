// Stand-in for the ads SDK's merged lambda class; kind 23 is the lambda that ll hands to ta.f.
package com.google.android.gms.internal.ads;

public final class Ut {
    public final Object owner;
    public final int kind;

    public Ut(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
