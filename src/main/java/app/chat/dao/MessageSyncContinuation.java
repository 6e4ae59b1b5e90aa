/*
 * Keeps a suspended deleteMessage call on ChatMessageDaoImpl, holding only the label and the
 * resumed value.
 */
package app.chat.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MessageSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatMessageDaoImpl this$0;

    public MessageSyncContinuation(ChatMessageDaoImpl chatMessageDaoImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = chatMessageDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming calls deleteMessage with 0L in place of its id. Label 3 would first become
        // -2147483645.
        return this.this$0.deleteMessage(0L, this);
    }
}
