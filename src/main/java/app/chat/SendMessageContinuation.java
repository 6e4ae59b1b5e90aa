/*
 * Holds the paused state of RemoteMessageDataSource.markRead. Besides the resumed value, it
 * carries a message, text, an index, a MessagesApi and two Pair arrays. Resuming sets the sign bit
 * of resultCode and calls markRead again with null and this frame.
 */
package app.chat;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {

    public final RemoteMessageDataSource service;

    public Object result;

    public int resultCode;

    public RemoteMessageDataSource sender;

    public ChatMessage message;

    public String text;

    public int index;

    public MessagesApi sendConfig;

    public Pair[] recipients;

    public Pair[] fallbackRecipients;

    public SendMessageContinuation(RemoteMessageDataSource service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultCode |= Integer.MIN_VALUE;
        return service.markRead(null, this);
    }
}
