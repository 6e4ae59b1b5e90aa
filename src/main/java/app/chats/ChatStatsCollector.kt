/*
 * Turns each emitted chat list into six counts and gives each count to its own tracker. The owning
 * ChatStatsUseCase supplies the user properties manager. Every tracker is built and tracked inside
 * a separate block passed to that manager's launchCoroutine. In every block the counts are read
 * from the same list.
 */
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

class ChatStatsCollector(
    val owner: ChatStatsUseCase,
) : suspend (List<Chat>) -> Unit {
    /**
     * This runs once per emitted chat list and runs six trackers every time. With an empty list,
     * every count is 0, the longest-chat count included.
     */
    override suspend fun invoke(chats: List<Chat>) {
        // The manager is cast once because every tracker constructor takes the view-model type. A
        // manager of another type makes this cast throw before any tracker is launched.
        val userProps = owner.userPropertiesManager as UserPropertiesManagerImpl
        owner.userPropertiesManager.launchCoroutine(suspend {
            // This is the size of the largest chat's message list: chats of 3, 7 and 0 messages
            // give 7. On an empty list maxByOrNull gives null, so the elvis yields 0.
            LongestChatReporter(
                chats.maxByOrNull { it.messages.size }?.messages?.size ?: 0,
                userProps
            ).track()
        })
        owner.userPropertiesManager.launchCoroutine(suspend {
            // Only chats with at least one message count, so empty chats are left out.
            DialogsStartedCounter(
                chats.count { it.messages.isNotEmpty() },
                userProps
            ).track()
        })
        owner.userPropertiesManager.launchCoroutine(suspend {
            // Sums outgoing (out true) text messages over all chats. The next three blocks flip
            // the direction, the type or both.
            MessagesReceivedTracker(
                userProps,
                chats.sumOf { chat -> chat.messages.count { message -> message.out && message.type == MessageType.Text } }
            ).track()
        })
        owner.userPropertiesManager.launchCoroutine(suspend {
            // Incoming text messages: a chat with 2 incoming and 1 outgoing text gives 2 here and
            // 1 above.
            TwoMessagesSentChecker(
                chats.sumOf { chat -> chat.messages.count { message -> !message.out && message.type == MessageType.Text } },
                userProps
            ).track()
        })
        owner.userPropertiesManager.launchCoroutine(suspend {
            // Outgoing photos, where Photo and PhotoPrivate both count.
            MediaReceivedCounter(
                chats.sumOf { chat -> chat.messages.count { message -> message.out && (message.type == MessageType.Photo || message.type == MessageType.PhotoPrivate) } },
                userProps
            ).track()
        })
        owner.userPropertiesManager.launchCoroutine(suspend {
            FirstMessageTracker(
                chats.sumOf { chat -> chat.messages.count { message -> !message.out && (message.type == MessageType.Photo || message.type == MessageType.PhotoPrivate) } },
                userProps
            ).track()
        })
    }
}
