/*
 * Resumes ChatMessageProcessor.processMessage after a suspension: invokeSuspend saves the result,
 * sets the sign bit of label, and calls processMessage on messageProcessor with this object.
 */
package app.chat2;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class ProcessMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChatMessageProcessor processor;
    public ChatMessage message;
    public final ChatMessageProcessor messageProcessor;

    public ProcessMessageContinuation(ChatMessageProcessor chatMessageProcessor, Continuation continuation) {
        super(continuation);
        this.messageProcessor = chatMessageProcessor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The message argument is null, so the message and processor fields are what this object
        // carries over to the resumed call.
        return this.messageProcessor.processMessage(null, this);
    }
}
