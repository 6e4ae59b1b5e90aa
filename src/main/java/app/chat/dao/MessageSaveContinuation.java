/*
 * Keeps a suspended markRead call on ChatMessageDaoImpl, with a ChatMessage in L$0 next to the
 * label and the resumed value.
 */
package app.chat.dao;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MessageSaveContinuation extends ContinuationImpl {
    public ChatMessage L$0;
    public int label;
    public Object result;
    public final ChatMessageDaoImpl this$0;

    public MessageSaveContinuation(ChatMessageDaoImpl chatMessageDaoImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = chatMessageDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters markRead with null as its message and this object as the
        // continuation. L$0 keeps the ChatMessage held here, and label 1 becomes -2147483647
        // before the call.
        return this.this$0.markRead(null, this);
    }
}
