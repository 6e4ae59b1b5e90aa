/*
 * Pass-through continuation whose invokeSuspend rethrows a failed result and otherwise returns the
 * result as is. Its constructor gives ContinuationImpl an explicit CoroutineContext, named
 * chatType here, instead of the completion's own context.
 */
package app.coroutines.impl;

import kotlin.ResultKt;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendBlockWithReceiver extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendBlockWithReceiver(Continuation continuation, CoroutineContext chatType) {
        super(continuation, chatType);
    }
}
