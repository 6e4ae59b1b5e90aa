/*
 * Holds resumption state for UnsentMessageTask.insertUnsentMessage: invokeSuspend records the
 * delivered result, sets the high bit of label, and calls insertUnsentMessage again with a null
 * argument and this continuation.
 */
package app.chat2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class UnsentMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UnsentMessageTask this$0;

    public UnsentMessageContinuation(UnsentMessageTask unsentMessageTask, Continuation continuation) {
        super(continuation);
        this.this$0 = unsentMessageTask;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertUnsentMessage(null, this);
    }
}
