/*
 * Holds the resume state for a suspending sendMessage call on ChatMessageRepository. When resumed,
 * invokeSuspend stores the incoming value in result, flags label and calls sendMessage again with
 * this object, so the call can carry on.
 */
package app.chat.data2;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    /**
     * This is the repository whose sendMessage is re-entered each time this continuation resumes.
     */
    public final ChatMessageRepository source;

    public ChatMessageRepository repository;
    public ChatMessage message;

    public SendContinuation(ChatMessageRepository chatMessageRepository, Continuation continuation) {
        super(continuation);
        source = chatMessageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of the label before re-entering the suspending call
        label |= Integer.MIN_VALUE;
        // On resumption sendMessage gets a null message argument and this continuation. Its return
        // value goes straight back to the caller of invokeSuspend.
        return source.sendMessage(null, this);
    }
}
