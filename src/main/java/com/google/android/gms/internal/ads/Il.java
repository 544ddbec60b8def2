/*
 * Times tasks keyed by Ur and writes the results into the map v.a. x stores a start time from
 * SystemClock.elapsedRealtime in u. a, on success, and y, on failure, subtract that start and put
 * "task.<str>" with "s.<ms>" or "f.<ms>". When x also maps the Ur to an Hl, b times that Hl's own
 * Ur b and writes "label.<Hl a>" the same way; a task that never passed through x gets no task
 * entry.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import timing.TimeSource;

public final class Il implements Xr {
    public final El v;
    public final HashMap u;
    public final HashMap x;
    public final TimeSource w;

    public Il(El metrics, Set set, TimeSource clock) {
        this.v = metrics;
        this.u = new HashMap();
        this.x = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Hl hl = (Hl) it.next();
            hl.getClass();
            // Every Hl is stored under the one key Ur.RENDERER, so when the set holds several,
            // only the last one iterated remains.
            this.x.put(Ur.RENDERER, hl);
        }
        this.w = clock;
    }

    @Override // com.google.android.gms.internal.ads.Xr
    public final void a(Ur ur, String str) {
        if (this.u.containsKey(ur)) {
            // w is only dereferenced here; the time itself comes straight from SystemClock.
            this.w.getClass();
            // Example: a start at 1000 ms and a finish at 1250 ms with str "load" put "task.load"
            // mapped to "s.250".
            long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) this.u.get(ur)).longValue();
            this.v.a.put("task.".concat(String.valueOf(str)), "s.".concat(Long.toString(elapsedRealtime)));
        }
        if (this.x.containsKey(ur)) {
            b(ur, true);
        }
    }

    public final void b(Ur ur, boolean z) {
        // Both callers check x first; with an Ur missing from x, the get returns null and this
        // line throws NullPointerException.
        Ur ur2 = ((Hl) this.x.get(ur)).b;
        if (this.u.containsKey(ur2)) {
            // "s." marks success and "f." failure, matching the task entries.
            String str = z ? "s." : "f.";
            this.w.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) this.u.get(ur2)).longValue();
            this.v.a.put("label.".concat(String.valueOf(((Hl) this.x.get(ur)).a)), str.concat(Long.toString(elapsedRealtime)));
        }
    }

    /**
     * Does nothing.
     */
    @Override // com.google.android.gms.internal.ads.Xr
    public final void h(String str) {
    }

    @Override // com.google.android.gms.internal.ads.Xr
    public final void x(Ur ur, String str) {
        this.w.getClass();
        // Overwrites any earlier start for the same Ur; starts are never removed here, so a later
        // a or y measures from the most recent x.
        this.u.put(ur, SystemClock.elapsedRealtime());
    }

    @Override // com.google.android.gms.internal.ads.Xr
    public final void y(Ur ur, String str, Throwable th) {
        if (this.u.containsKey(ur)) {
            this.w.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) this.u.get(ur)).longValue();
            this.v.a.put("task.".concat(String.valueOf(str)), "f.".concat(Long.toString(elapsedRealtime)));
        }
        if (this.x.containsKey(ur)) {
            b(ur, false);
        }
    }
}
