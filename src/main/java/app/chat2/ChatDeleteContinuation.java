/*
 * Carries the suspended state of ChatTask.deleteChat. On resumption it stores the result, marks
 * label with its sign bit, and re-enters deleteChat with a null argument and itself.
 */
package app.chat2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class ChatDeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatTask this$0;

    public ChatDeleteContinuation(ChatTask chatTask, Continuation continuation) {
        super(continuation);
        this.this$0 = chatTask;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteChat(null, this);
    }
}
