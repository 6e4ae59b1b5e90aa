/*
 * Suspend lambda that logs, at debug level, a message reporting that the purchases value it was
 * created with has been sent successfully.
 */
package app.billing2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.ErrorLogger;

public final class LogCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public Object purchases;

    @Override
    public final Continuation create(final Object purchases, final Continuation continuation) {
        final LogCollector logCollector = new LogCollector(2, continuation);
        logCollector.purchases = purchases;
        return logCollector;
    }

    @Override
    public final Object invoke(final Object purchases, final Continuation<? super Unit> continuation) {
        final LogCollector logCollector = (LogCollector) create(purchases, continuation);
        Unit unit = Unit.INSTANCE;
        // The return of invokeSuspend is dropped and invoke always returns Unit. Because Unit is
        // not a failure result, throwOnFailure lets it through.
        logCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed Result; otherwise the
        // logging goes ahead.
        ResultKt.throwOnFailure(result);
        final Object purchases = this.purchases;
        ErrorLogger.INSTANCE.debug("The result(" + purchases + ") has been sent successfully");
        return Unit.INSTANCE;
    }

    public LogCollector(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }
}
