/*
 * Holds the paused state of RemoteMessageDataSource.editMessage. When it is resumed, it records
 * the incoming value in result and sets the sign bit of resultCode. It then calls editMessage
 * again with a null first argument and itself as the continuation.
 */
package app.chat;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateMessageContinuation extends ContinuationImpl {

    public final RemoteMessageDataSource service;
    public Object result;
    public int resultCode;
    public RemoteMessageDataSource sender;
    public ChatMessage message;

    public UpdateMessageContinuation(RemoteMessageDataSource service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultCode |= Integer.MIN_VALUE;
        return service.editMessage(null, this);
    }
}
