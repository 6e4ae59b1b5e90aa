/*
 * Resumes ResendChatMessageWorker.doWork after a suspension: invokeSuspend keeps the resumed value
 * in result2, not result, sets the sign bit of state to mark a resumption, and calls doWork on
 * worker again with this object.
 */
package dorvivo;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.ResendChatMessageWorker;

import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

/**
 * Continuation for resend chat message worker.
 */
public final class ResendChatMessageContinuation extends SuspendContinuation {
    public ResendChatMessageWorker message;
    public ChatMessage result;
    public Object result2;
    public int state;
    /**
     * The only field the constructor sets; message, result and state start as null or zero.
     */
    public final ResendChatMessageWorker worker;

    public ResendChatMessageContinuation(ResendChatMessageWorker worker, Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result2 = obj;
        state |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
