/*
 * Resumes DeleteChatMessageWorker.doWork after a suspension: invokeSuspend stores the resumed
 * value in result, sets the sign bit of state to mark a resumption, and calls doWork on worker2
 * again with this object.
 */
package dorvivo;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.DeleteChatMessageWorker;

import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

/**
 * Continuation for delete chat message worker.
 */
public final class DeleteChatMessageContinuation extends SuspendContinuation {
    public ChatMessage message;
    public DeleteChatMessageWorker worker;
    public ChatMessage sentMessage;
    public Object result;
    public int state;
    /**
     * Receiver for the re-entry and the only field the constructor sets; the non-final worker
     * field is a separate slot.
     */
    public final DeleteChatMessageWorker worker2;

    public DeleteChatMessageContinuation(DeleteChatMessageWorker worker, Continuation2 completion) {
        super(completion);
        this.worker2 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return worker2.doWork(this);
    }
}
