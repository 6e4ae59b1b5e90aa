package app.coroutines.impl;

import billing.ResultKt;

import coroutine.context.ChatType;

import coroutine.context.Continuation;

import coroutine.internal.ContinuationImpl2;

public final class SuspendBlockWithReceiver extends ContinuationImpl2 {
    /**
     * A failure result is rethrown; a success value passes through untouched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    /**
     * Both continuation and chatType go straight to the superclass.
     */
    public SuspendBlockWithReceiver(Continuation continuation, ChatType chatType) {
        super(continuation, chatType);
    }
}
