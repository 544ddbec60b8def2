// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: l() prepares it, k() gets the result.
package B3;

import j3.Failure;
import l3.d;

public final class c_2 implements d {
    private final d delegate;
    private boolean resumed;
    private boolean suspended;
    private Object result;

    public c_2(d delegate) {
        this.delegate = delegate;
    }

    public void l() {
    }

    /** Keeps a result that comes before k(); one that comes after goes on to the delegate. */
    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (!suspended) {
                this.result = result;
                resumed = true;
                return;
            }
        }
        delegate.resumeWith(result);
    }

    /** The result if it has come (a failure is thrown), else COROUTINE_SUSPENDED. */
    public Object k() {
        synchronized (this) {
            if (!resumed) {
                suspended = true;
                return m3.a_2.COROUTINE_SUSPENDED;
            }
        }
        if (result instanceof Failure) {
            throw c_2.<RuntimeException>sneaky(((Failure) result).exception);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
