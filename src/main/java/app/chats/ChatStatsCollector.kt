package app.chats

import analytics.DialogsStartedCounter
import analytics.FirstMessageTracker
import analytics.LongestChatReporter
import analytics.MediaReceivedCounter
import analytics.MessagesReceivedTracker
import analytics.TwoMessagesSentChecker
import analytics.ProfileSettingsViewModel as UserPropertiesManagerImpl

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat

import app.config.MessageType
import kotlin.coroutines.Continuation

class ChatStatsCollector(
    val owner: ChatStatsUseCase,
) : suspend (List<Chat>) -> Unit {
    /**
     * This runs once per emitted chat list and runs six trackers every time. With an empty list,
     * every count is 0, the longest-chat count included.
     */
    override suspend fun invoke(chats: List<Chat>) {
        val userProps = owner.userPropertiesManager as UserPropertiesManagerImpl
        userProps.launchCoroutine {
            LongestChatReporter(
                chats.maxByOrNull { it.messages.size }?.messages?.size ?: 0, userProps
            ).track()
            Unit
        }
        userProps.launchCoroutine {
            DialogsStartedCounter(
                chats.count { it.messages.isNotEmpty() }, userProps
            ).track()
            Unit
        }
        userProps.launchCoroutine {
            MessagesReceivedTracker(
                userProps, chats.sumOf { chat -> chat.messages.count { message -> message.out && message.type == MessageType.Text } }
            ).track()
            Unit
        }
        // This tracker suspends: its block goes in as the suspend function it is, which is a
        // Function1 over the continuation, as the manager's own suspend trackers are.
        val twoMessagesSent: suspend () -> Unit = {
            TwoMessagesSentChecker(
                chats.sumOf { chat -> chat.messages.count { message -> !message.out && message.type == MessageType.Text } }, userProps
            ).track()
        }
        @Suppress("UNCHECKED_CAST")
        userProps.launchCoroutine(twoMessagesSent as (Continuation<Unit>) -> Any?)
        userProps.launchCoroutine {
            MediaReceivedCounter(
                chats.sumOf { chat -> chat.messages.count { message -> message.out && (message.type == MessageType.Photo || message.type == MessageType.PhotoPrivate) } }, userProps
            ).track()
            Unit
        }
        userProps.launchCoroutine {
            FirstMessageTracker(
                chats.sumOf { chat -> chat.messages.count { message -> !message.out && (message.type == MessageType.Photo || message.type == MessageType.PhotoPrivate) } }, userProps
            ).track()
            Unit
        }
    }
}
