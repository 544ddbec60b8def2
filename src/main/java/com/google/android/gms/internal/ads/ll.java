/*
 * Keeps nine collaborators given at construction and passes them to ta.f in one call, together
 * with a snapshot of the request, its requestId, a new Ut built from this and 23, the clock and
 * two false flags. a returns the ff that call produces and lets lf propagate.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import clocks.ClockProvider;
import core.RequestParams;
import logging.EventLogger;
import requests.RequestSnapshot;

public final class ll {
    public final Context a;
    public final V4 b;
    public final b8 c;
    public final ClockProvider d_2;
    public final EventLogger e;
    public final D6 f;
    public final Gi g;
    public final un h;
    public final nr i;

    public ll(Context context, V4 requestExecutor, b8 cacheStore, ClockProvider clock, EventLogger logger,
            D6 storage, Gi configReader, un threadPool, nr eventBus) {
        this.a = context;
        this.b = requestExecutor;
        this.c = cacheStore;
        this.d_2 = clock;
        this.e = logger;
        this.f = storage;
        this.g = configReader;
        this.h = threadPool;
        this.i = eventBus;
    }

    /**
     * ta.f takes its arguments by position, in an order unlike the field order (logger before
     * context, storage before cache store), so any change to either signature must keep these
     * positions aligned.
     */
    public final ff a(RequestParams request, cr callback, er configProvider) throws lf {
        return ta.f(
                RequestSnapshot.of(request),
                e,
                a,
                b,
                f,
                c,
                h,
                callback,
                configProvider,
                i,
                new Ut(this, 23),
                request.requestId,
                d_2,
                false,
                false
        );
   }
}
