/*
 * Resumes ChatTask.saveChat after a suspension by storing the result, setting the sign bit of
 * label, and calling saveChat again with a null argument and this object as continuation.
 */
package app.chat2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class ChatMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatTask this$0;

    public ChatMessageContinuation(ChatTask chatTask, Continuation continuation) {
        super(continuation);
        this.this$0 = chatTask;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveChat(null, this);
    }
}
