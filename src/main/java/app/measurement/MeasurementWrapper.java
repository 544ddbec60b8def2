package app.measurement;

import I.g;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

/**
 * Exposes MeasurementManager callbacks as suspendable calls: each method takes a completion and
 * returns either m3.a_2.COROUTINE_SUSPENDED or its finished result.
 */
public final class MeasurementWrapper {
    public final MeasurementManager manager;

    public MeasurementWrapper(Context context) {
        t3.e_2.e(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        t3.e_2.d(systemService, "context.getSystemService…:class.java\n            )");
        // The manager is looked up once here and shared by every call on this wrapper.
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, l3.d completion) {
        B3.c_2 continuation = new B3.c_2(M1.a_2.w(completion));
        continuation.l();
        MeasurementStubs.m();
        throw null;
    }

    public Object getApiStatus(l3.d frame) {
        B3.c_2 continuation = new B3.c_2(M1.a_2.w(frame));
        continuation.l();
        // TaskExecutor(0) runs the result callback inline, on whatever thread the manager delivers
        // it.
        this.manager.getMeasurementApiStatus(new TaskExecutor(0), new g(continuation));
        // The outcome is returned as is, so the caller can receive the status value itself.
        return continuation.k();
    }

    public Object registerSource(Uri attributionSource, InputEvent inputEvent, l3.d completion) {
        j3.f_2 unit = j3.f_2.c;
        B3.c_2 continuation = new B3.c_2(M1.a_2.w(completion));
        continuation.l();
        // Per the platform API, a null inputEvent registers a view source and a non-null one
        // registers a click.
        this.manager.registerSource(attributionSource, inputEvent, new TaskExecutor(0), new g(continuation));
        Object outcome = continuation.k();
        // While suspended, the result is delivered through the continuation
        return outcome == m3.a_2.COROUTINE_SUSPENDED ? outcome : unit;
    }

    public Object registerTrigger(Uri trigger, l3.d completion) {
        j3.f_2 unit = j3.f_2.c;
        B3.c_2 continuation = new B3.c_2(M1.a_2.w(completion));
        continuation.l();
        this.manager.registerTrigger(trigger, new TaskExecutor(0), new g(continuation));
        Object outcome = continuation.k();
        return outcome == m3.a_2.COROUTINE_SUSPENDED ? outcome : unit;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, l3.d completion) {
        B3.c_2 continuation = new B3.c_2(M1.a_2.w(completion));
        continuation.l();
        MeasurementStubs.t();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, l3.d completion) {
        B3.c_2 continuation = new B3.c_2(M1.a_2.w(completion));
        continuation.l();
        MeasurementStubs.u();
        throw null;
    }
}
