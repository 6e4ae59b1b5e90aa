/*
 * Resumes SendTextChatMessageWorker.doWork after a suspension: invokeSuspend keeps the resumed
 * value in value, not result, sets the sign bit of label to mark a resumption, and re-enters
 * doWork on worker2 with this object.
 */
package dorvivo;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.SendTextChatMessageWorker;

import app.config.MessageType;
import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

/**
 * Continuation for SendTextChatMessageWorker coroutine.
 */
public final class SendTextChatMessageContinuation extends SuspendContinuation {
    public Object result;
    public MessageType type;
    public ChatMessage.State.Progress progress;
    public String chatId;
    public SendTextChatMessageWorker worker;
    public Object value;
    public String messageId;
    public int label;
    /**
     * Set only by the constructor and used as the re-entry receiver; the non-final worker field is
     * a separate slot that starts null.
     */
    public final SendTextChatMessageWorker worker2;

    public SendTextChatMessageContinuation(SendTextChatMessageWorker worker, Continuation2 completion) {
        super(completion);
        this.worker2 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        label |= Integer.MIN_VALUE;
        return worker2.doWork(this);
    }
}
