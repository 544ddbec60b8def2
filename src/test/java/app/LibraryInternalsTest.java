/*
 * Robolectric tests that pin down the behavior of bundled library classes through their public
 * members. The latency tests move ShadowSystemClock by set amounts and read the strings stored in
 * the a map of the metrics object. The provider tests inspect the inputs list that a factory call
 * returns. The rest check a method-recording proxy, the executors behind ExecutorProvider and
 * TaskExecutor, and that VersionHolder reads VersionInfo afresh.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.g;
import com.google.android.gms.internal.ads.D6;
import com.google.android.gms.internal.ads.El;
import com.google.android.gms.internal.ads.Gi;
import com.google.android.gms.internal.ads.Hl;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.Ur;
import com.google.android.gms.internal.ads.Ut;
import com.google.android.gms.internal.ads.V4;
import com.google.android.gms.internal.ads.b8;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.un;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.executor.ExecutorProvider;
import app.measurement.TaskExecutor;
import clocks.ClockProvider;
import components.QualifiedKey;
import core.DependencyResolver;
import core.RequestParams;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import logging.EventLogger;
import platform.VersionInfo;
import qualifiers.BlockingQualifier;
import qualifiers.DefaultQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.MainQualifier;
import requests.RequestSnapshot;
import timing.TimeSource;
import version.VersionHolder;

/** The library internals the app carries: latency listener, web-view provider, captor, executors, version. */
@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {

    @Test
    public void taskOutcomesAreTimedFromTheirStart() {
        El metrics = new El();
        // The empty TimeSource keeps only its default methods; the exact values asserted below
        // show it follows the clock that ShadowSystemClock moves.
        Il listener = new Il(metrics, Collections.emptySet(), new TimeSource() { });
        // An outcome with no recorded start, and a call to h, both leave the map empty.
        listener.a(Ur.SERVER_TRANSACTION, "load");
        listener.h("notice");
        assertTrue(metrics.a.isEmpty());

        listener.x(Ur.SERVER_TRANSACTION, "load");
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        listener.a(Ur.SERVER_TRANSACTION, "load");
        // s marks success, and the number is the time since x: 250 ms.
        assertEquals("s.250", metrics.a.get("task.load"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        listener.y(Ur.SERVER_TRANSACTION, "load", new Exception());
        // Still timed from the start at x, not from the success: 250 + 50 = 300, now prefixed with
        // f for failure.
        assertEquals("f.300", metrics.a.get("task.load"));
    }

    @Test
    public void rendererOutcomesAlsoLabelTheStoredSpan() {
        El metrics = new El();
        Il listener = new Il(metrics, Collections.singleton(new Hl("render", Ur.SERVER_TRANSACTION)),
                new TimeSource() { });
        listener.x(Ur.SERVER_TRANSACTION, "fetch");
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        listener.x(Ur.RENDERER, "draw");
        ShadowSystemClock.advanceBy(Duration.ofMillis(40));
        listener.a(Ur.RENDERER, "draw");
        assertEquals("s.40", metrics.a.get("task.draw"));
        // The label span runs from the SERVER_TRANSACTION start at 0 ms, so it reads 100 + 40 =
        // 140, while task.draw counts only the 40 ms since its own start.
        assertEquals("s.140", metrics.a.get("label.render"));
        // A null exception still counts as a failure, and with no clock change the label keeps
        // 140.
        listener.y(Ur.RENDERER, "draw", null);
        assertEquals("f.140", metrics.a.get("label.render"));
    }

    @Test
    public void webViewProviderHandsItsPartsToTheFactory() throws lf {
        Context context = RuntimeEnvironment.getApplication();
        V4 v4 = new V4();
        b8 b8 = new b8();
        ClockProvider version = new ClockProvider();
        EventLogger logger = new EventLogger();
        D6 d6 = new D6();
        un un = new un();
        nr nr = new nr();
        // The constructor order differs from the order the inputs list uses below, and the Gi
        // instance does not appear in that list.
        ll provider = new ll(context, v4, b8, version, logger, d6, new Gi(), un, nr);
        RequestParams request = new RequestParams();
        request.requestId = "320x50_mb";
        cr cr = new cr();
        er er = new er();

        List<Object> inputs = provider.a(request, cr, er).inputs;
        assertEquals("320x50_mb", ((RequestSnapshot) inputs.get(0)).format);
        // subList(1, 10) covers indexes 1 to 9, the nine objects after the snapshot.
        assertEquals(Arrays.asList(logger, context, v4, d6, b8, un, cr, er, nr), inputs.subList(1, 10));
        Ut lambda = (Ut) inputs.get(10);
        assertSame(provider, lambda.owner);
        assertEquals(23, lambda.kind);
        // After the Ut at index 10 come the request id, the object passed as version and two false
        // flags, at indexes 11 to 14.
        assertEquals(Arrays.asList("320x50_mb", version, false, false), inputs.subList(11, 15));

        // A second call builds a fresh snapshot and a fresh Ut rather than reusing the first ones.
        ff again = provider.a(request, cr, er);
        assertNotSame(inputs.get(0), again.inputs.get(0));
        assertNotSame(lambda, again.inputs.get(10));
    }

    @Test
    public void webViewProviderFailures() {
        ll provider = new ll(null, null, null, null, null, null, null, null, null);
        // Without a context the factory would throw lf, so an NPE shows it never ran.
        assertThrows(NullPointerException.class, () -> provider.a(null, null, null));
        // With a request present the call gets past that point, so the null context now ends in
        // lf.
        RequestParams request = new RequestParams();
        lf failure = assertThrows(lf.class, () -> provider.a(request, null, null));
        assertEquals("Webview initialization failed.", failure.getMessage());
    }

    @Test
    public void captorRecordsTheMethodCalledOnItsProxy() throws Exception {
        g captor = new g();
        Runnable proxy = (Runnable) captor.a(Runnable.class);
        // toString is called after run, and the assertion shows the recorded method is still run.
        proxy.run();
        proxy.toString();
        assertEquals(Runnable.class.getMethod("run"), captor.a);
        // A class that is not an interface is rejected.
        assertThrows(IllegalArgumentException.class, () -> captor.a(Object.class));
    }

    @Test
    public void executorProvidersWrapTheExecutorOfTheirQualifier() {
        Executor blocking = task -> { };
        Executor lightweight = task -> { };
        Executor background = task -> { };
        Executor main = task -> { };
        Map<QualifiedKey, Object> registry = new HashMap<>();
        registry.put(new QualifiedKey(BlockingQualifier.class, Executor.class), blocking);
        registry.put(new QualifiedKey(LightweightQualifier.class, Executor.class), lightweight);
        registry.put(new QualifiedKey(DefaultQualifier.class, Executor.class), background);
        registry.put(new QualifiedKey(MainQualifier.class, Executor.class), main);
        // Lookups go through HashMap.get, so the keys the providers ask for must equal these ones
        // by equals and hashCode.
        DependencyResolver resolver = registry::get;

        assertSame(blocking, executorOf(ExecutorProvider.BLOCKING, resolver));
        assertSame(lightweight, executorOf(ExecutorProvider.LIGHTWEIGHT, resolver));
        assertSame(background, executorOf(ExecutorProvider.DEFAULT, resolver));
        assertSame(main, executorOf(ExecutorProvider.MAIN, resolver));
        // An ExecutorProvider built from 7 also gets the main executor.
        assertSame(main, executorOf(new ExecutorProvider(7), resolver));
    }

    private static Executor executorOf(ExecutorProvider provider, DependencyResolver resolver) {
        // create must return an ExecutorCoroutineDispatcher, or the cast throws
        // ClassCastException.
        return ((ExecutorCoroutineDispatcher) provider.create(resolver)).getExecutor();
    }

    @Test
    public void taskExecutorRunsVariantZeroInlineAndOthersInTheBackground() throws Exception {
        List<Thread> inline = new ArrayList<>();
        new TaskExecutor(0).execute(() -> inline.add(Thread.currentThread()));
        // The list is filled before execute returns, on the calling thread, so variant 0 runs the
        // task inline.
        assertEquals(Collections.singletonList(Thread.currentThread()), inline);

        CompletableFuture<Thread> background = new CompletableFuture<>();
        new TaskExecutor(1).execute(() -> background.complete(Thread.currentThread()));
        // get waits up to 5 seconds and throws TimeoutException if the task never runs.
        assertNotSame(Thread.currentThread(), background.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void versionIsReadAgainOnEachCall() {
        VersionInfo.version = 4;
        assertEquals(4, VersionHolder.INSTANCE.getVersion());
        // The static field stays at 11 after this test, for any later test in the same run.
        VersionInfo.version = 11;
        assertEquals(11, VersionHolder.INSTANCE.getVersion());
    }
}
