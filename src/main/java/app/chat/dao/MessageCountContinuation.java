/*
 * Keeps a ChatMessageDaoImpl call between suspension and resumption, holding only the label and
 * the resumed value.
 */
package app.chat.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MessageCountContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatMessageDaoImpl this$0;

    public MessageCountContinuation(ChatMessageDaoImpl chatMessageDaoImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = chatMessageDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming calls loadChatsByName with null and this object, after label has gained its
        // sign bit, so label 2 becomes -2147483646.
        return this.this$0.loadChatsByName(null, this);
    }
}
