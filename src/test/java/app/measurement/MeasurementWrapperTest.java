/*
 * Checks that MeasurementWrapper turns the platform MeasurementManager's callback API into
 * coroutine-style results, and drives it from Java with a hand-made Continuation. The wrapper is
 * built over a context that hands back FakeMeasurementManager, so every call lands in the fake.
 * The fake either answers through the executor inside the call or keeps the receiver for the test
 * to answer later. An answer given inside the call becomes the method's return value, while a
 * later one reaches the completion and collects in delivered.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementWrapperTest {

    /** Answers through the executor and receiver it is handed; with no status set it answers later. */
    private static final class FakeMeasurementManager extends MeasurementManager {
        /**
         * Status to report; null makes getMeasurementApiStatus keep the receiver in pending
         * instead of answering.
         */
        Integer status;
        OutcomeReceiver<Integer, Exception> pending;
        /**
         * Every source and trigger Uri passed in, in call order, so a test can check what reached
         * the manager.
         */
        final List<Uri> registered = new ArrayList<>();

        FakeMeasurementManager(Context context) {
            super(context);
        }

        @Override
        public void getMeasurementApiStatus(Executor executor, OutcomeReceiver<Integer, Exception> receiver) {
            if (status == null) {
                pending = receiver;
            } else {
                executor.execute(() -> receiver.onResult(status));
            }
        }

        @Override
        public void registerSource(Uri source, InputEvent event, Executor executor,
                OutcomeReceiver<Object, Exception> receiver) {
            registered.add(source);
            executor.execute(() -> receiver.onResult(new Object()));
        }

        @Override
        public void registerTrigger(Uri trigger, Executor executor, OutcomeReceiver<Object, Exception> receiver) {
            registered.add(trigger);
            executor.execute(() -> receiver.onResult(new Object()));
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final FakeMeasurementManager manager = new FakeMeasurementManager(app);
    private final List<Object> delivered = new ArrayList<>();
    /**
     * Acts as the caller's continuation: anything resumed later lands in delivered, and
     * EmptyCoroutineContext is enough because nothing here dispatches.
     */
    private final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            delivered.add(result);
        }
    };
    /**
     * Only MEASUREMENT_SERVICE lookups are redirected to the fake; any other service name still
     * reaches the application context.
     */
    private final MeasurementWrapper wrapper = new MeasurementWrapper(new ContextWrapper(app) {
        @Override
        public Object getSystemService(String name) {
            return MeasurementManager.MEASUREMENT_SERVICE.equals(name) ? manager : super.getSystemService(name);
        }
    });

    @Test
    public void apiStatusIsReturnedOnceReported() {
        // With a status set the fake answers inside the call, so the wrapper returns the value
        // itself (ENABLED is 1) and never resumes the completion.
        manager.status = MeasurementManager.MEASUREMENT_API_STATE_ENABLED;
        assertEquals(1, wrapper.getApiStatus(completion));
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void apiStatusIsSuspendedUntilReported() {
        // With no status the call must return the suspension marker; answering the held receiver
        // afterwards resumes the completion once with DISABLED, which is 0.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, wrapper.getApiStatus(completion));
        assertTrue(delivered.isEmpty());
        manager.pending.onResult(MeasurementManager.MEASUREMENT_API_STATE_DISABLED);
        assertEquals(Collections.singletonList(0), delivered);
    }

    @Test
    public void sourcesAndTriggersReturnUnitOnceRegistered() {
        Uri source = Uri.parse("https://ads.example/source");
        Uri trigger = Uri.parse("https://ads.example/trigger");
        // Both registrations answer inside the call, so each returns Unit directly, and the fake
        // records the source before the trigger.
        assertSame(Unit.INSTANCE, wrapper.registerSource(source, null, completion));
        assertSame(Unit.INSTANCE, wrapper.registerTrigger(trigger, completion));
        assertEquals(Arrays.asList(source, trigger), manager.registered);
    }

    @Test
    public void deletionAndWebRegistrationsThrowAsWritten() {
        // Default-constructed requests make each of these three calls throw NullPointerException,
        // and the test holds them to that.
        assertThrows(NullPointerException.class, () -> wrapper.deleteRegistrations(new DeletionRequest(), completion));
        assertThrows(NullPointerException.class, () -> wrapper.registerWebSource(new WebSourceRequest(), completion));
        assertThrows(NullPointerException.class, () -> wrapper.registerWebTrigger(new WebTriggerRequest(), completion));
    }
}
