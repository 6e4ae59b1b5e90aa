/*
 * Provides a two-argument coroutine body that does no work: it only rethrows a failed result and
 * then returns Unit.
 */
package app.chat.dialog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResultSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResultSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument and this instance's arity are dropped, and every copy is made with
        // arity 2.
        return new ResultSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be Unit or null, or the cast throws ClassCastException before
        // the body runs.
        ResultSuspendLambda lambda = (ResultSuspendLambda) create((Unit) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);


        return Unit.INSTANCE;
    }
}
