/*
 * Pass-through coroutine continuation. invokeSuspend throws the stored exception when the result
 * is a failure and otherwise returns the result unchanged; the constructor only hands the
 * completion to ContinuationImpl.
 */
package app.coroutines.impl;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendBlock extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendBlock(Continuation continuation) {
        super(continuation);
    }
}
