/*
 * Supplies coroutine dispatchers built on one of four qualified Executor bindings. Each shared
 * constant fixes a variant number at construction. create looks up the Executor registered under
 * that variant's qualifier through the resolver, casts it, and wraps it in a new
 * ExecutorCoroutineDispatcherImpl, so every call returns a fresh dispatcher over whatever executor
 * the resolver hands back.
 */
package app.executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import qualifiers.BlockingQualifier;
import qualifiers.DefaultQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.MainQualifier;

import components.QualifiedKey;
import components.ServiceFactory;

import core.DependencyResolver;

import java.util.concurrent.Executor;

// Factory that resolves the qualified Executor for its variant and wraps it in a dispatcher.
// It uses a dependency resolver to look the executor up.
public final class ExecutorProvider implements ServiceFactory {
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider DEFAULT = new ExecutorProvider(2);
    public static final ExecutorProvider MAIN = new ExecutorProvider(3);

    /**
     * Chooses the qualifier in create: 0 is blocking, 1 lightweight, 2 default, and 3 or any other
     * value main.
     */
    public final int variant;

    public ExecutorProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object create(DependencyResolver dependencyResolver) {
        switch (variant) {
            case 0:
                return new ExecutorCoroutineDispatcherImpl(
                        (Executor) dependencyResolver.get(new QualifiedKey(BlockingQualifier.class, Executor.class)));
            case 1:
                return new ExecutorCoroutineDispatcherImpl(
                        (Executor) dependencyResolver.get(new QualifiedKey(LightweightQualifier.class, Executor.class)));
            case 2:
                return new ExecutorCoroutineDispatcherImpl(
                        (Executor) dependencyResolver.get(new QualifiedKey(DefaultQualifier.class, Executor.class)));
            // Also reached by any variant outside 0 to 2, including negative numbers given to the
            // public constructor, so an unknown variant resolves the main executor instead of
            // failing.
            default:
                return new ExecutorCoroutineDispatcherImpl(
                        (Executor) dependencyResolver.get(new QualifiedKey(MainQualifier.class, Executor.class)));
        }
    }
}
