// Stand-in for the ads SDK's enum of ad-loading task names.
package com.google.android.gms.internal.ads;

public enum Ur {
    SERVER_TRANSACTION,
    RENDERER
}
