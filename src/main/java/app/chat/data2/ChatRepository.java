package app.chat.data2;

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage;

import dataflow.DataFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each method taking a continuation is a suspending call: it returns its result directly, or the
 * suspended marker, and resumes later through that continuation.
 */
public interface ChatRepository {

    Object sendMessage(String text, Continuation continuation);

    Object receiveMessage(ChatMessage message, Continuation continuation);

    Object deleteMessage(long messageId, Continuation continuation);

    Object syncMessage(ChatMessage message, Continuation continuation);

    Object clearHistory(Continuation continuation);

    Object editMessage(ChatMessage message, Continuation continuation);

    Object markRead(ChatMessage message, Continuation continuation);

    DataFlow observeChat(String chatId);

    Object retryMessage(ChatMessage message, ContinuationImpl continuation);
}
