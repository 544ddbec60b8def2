/*
 * Wraps the platform measurement service so coroutine code can wait on its callback-based calls.
 * The constructor fetches the service once and keeps it in manager. Each working method wraps the
 * caller's completion in a cancellable continuation, starts the platform request with a
 * TaskExecutor(0) and a g holding that continuation, then returns the continuation's current
 * result. Whether the caller is resumed later therefore depends on that g.
 */
package app.measurement;

import I.g;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

/**
 * Exposes MeasurementManager callbacks as suspendable calls: each method takes a completion and
 * returns either CoroutineSingletons.COROUTINE_SUSPENDED or its finished result.
 */
public final class MeasurementWrapper {
    public final MeasurementManager manager;

    public MeasurementWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        // getSystemService returns null where the measurement service is absent, and this Kotlin
        // check then throws, so construction fails rather than leaving manager null.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation completion) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        MeasurementStubs.m();
        throw null;
    }

    public Object getApiStatus(Continuation frame) {
        // intercepted wraps the completion with the caller's dispatcher, so a resume coming from
        // the platform's thread goes back to the caller's context.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        // Attaches the continuation to the caller's Job before the request starts, so cancelling
        // the caller also cancels this wait.
        continuation.initCancellability();
        // TaskExecutor(0) runs the platform's callback inline on whichever thread delivers it.
        this.manager.getMeasurementApiStatus(new TaskExecutor(0), new g(continuation));
        // Gives COROUTINE_SUSPENDED while pending; otherwise the delivered value is returned as
        // is, not replaced by Unit as the register methods do.
        return continuation.getResult();
    }

    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation completion) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        this.manager.registerSource(attributionSource, inputEvent, new TaskExecutor(0), new g(continuation));
        Object outcome = continuation.getResult();
        // While suspended, the result is delivered through the continuation
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    public Object registerTrigger(Uri trigger, Continuation completion) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        // Same sequence as registerSource, without an input event.
        this.manager.registerTrigger(trigger, new TaskExecutor(0), new g(continuation));
        Object outcome = continuation.getResult();
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation completion) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        MeasurementStubs.t();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation completion) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        MeasurementStubs.u();
        throw null;
    }
}
