package app.coroutines.impl;

import billing.ResultKt;

import coroutine.context.Continuation;

import coroutine.internal.ContinuationImpl;

public final class SuspendBlock extends ContinuationImpl {
    /**
     * Rethrows if obj carries a failure; otherwise returns it unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendBlock(Continuation continuation) {
        super(continuation);
    }
}
