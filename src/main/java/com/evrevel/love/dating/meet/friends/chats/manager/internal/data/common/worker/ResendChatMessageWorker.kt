/*
 * Retries a chat message that is stored in the Error state: it marks the message in progress,
 * edits it remotely when already persisted or sends it otherwise, saves the result and then
 * refreshes matches or the profile by message type. The init block pulls the repository, the
 * MessageSender and the user properties manager from the app component before doWork runs. A sent
 * flag splits failures: errors before the send finishes store an Error state, later ones leave the
 * sent message as saved.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.internal.Preconditions
import app.audience.DependencyProvider as TripleDependencyFactory
import app.di.ChatRepository
import app.di.DependencyProvider as PairDependencyFactory
import app.chat.data2.ChatMessageRepository
import di.AppComponent
import di.AppComponentImpl
import app.sync.sender.MessageSender
import app.AppFactory
import logging.ErrorLogger
import app.chat.data.ProviderFactory as SingleDependencyFactory
import analytics.ProfileSettingsViewModel
import component.ComponentProvider
import userproperties.UserPropertiesManager
import dagger.internal.DoubleCheck

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

class ResendChatMessageWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Holds the component's MessageSender; doWork only calls warmUp on it, after a successful
     * send.
     */
    lateinit var creditsManager: MessageSender
    lateinit var chatMessagesRepository: ChatMessageRepository
    lateinit var userPropertiesManager: UserPropertiesManager

    init {
        // Builds the dependency graph by hand and pulls the dependencies out of it
        val appComponent = AppFactory[applicationContext] as AppComponent
        val componentProvider = ComponentProvider(appComponent, 16)
        val databaseProvider = DoubleCheck.provider(SingleDependencyFactory(componentProvider, 9))
        val chatsDaoProvider = DoubleCheck.provider(SingleDependencyFactory(databaseProvider, 8))
        val messagesDaoProvider = DoubleCheck.provider(SingleDependencyFactory(databaseProvider, 6))
        val chatsLocalSourceProvider =
            DoubleCheck.provider(TripleDependencyFactory(databaseProvider, chatsDaoProvider, messagesDaoProvider, 2))
        val networkProvider = ComponentProvider(appComponent, 17)
        val chatsApiProvider = SingleDependencyFactory(networkProvider, 11)
        val chatsRemoteSourceProvider = DoubleCheck.provider(SingleDependencyFactory(chatsApiProvider, 0))
        val chatRepositoryProvider =
            DoubleCheck.provider(PairDependencyFactory(chatsLocalSourceProvider, chatsRemoteSourceProvider, 0))
        val messagesLocalSourceProvider = DoubleCheck.provider(SingleDependencyFactory(messagesDaoProvider, 1))
        val messagesApiProvider = SingleDependencyFactory(networkProvider, 10)
        val messagesRemoteSourceProvider =
            DoubleCheck.provider(PairDependencyFactory(componentProvider, messagesApiProvider, 5))
        val chatMessagesRepositoryProvider =
            DoubleCheck.provider(PairDependencyFactory(messagesLocalSourceProvider, messagesRemoteSourceProvider, 2))
        DoubleCheck.provider(SingleDependencyFactory(componentProvider, 5))
        val usersDaoProvider = DoubleCheck.provider(SingleDependencyFactory(databaseProvider, 7))
        val usersLocalSourceProvider = DoubleCheck.provider(SingleDependencyFactory(usersDaoProvider, 3))
        DoubleCheck.provider(SingleDependencyFactory(usersLocalSourceProvider, 2))
        DoubleCheck.provider(SingleDependencyFactory(componentProvider, 4))
        val chatRepository = chatRepositoryProvider.get() as ChatRepository
        val componentImpl = appComponent as AppComponentImpl
        val messageSender = componentImpl.messageSender()
        // Throws if the component hands back null, which aborts construction of the worker.
        Preconditions.checkNotNullFromComponent(messageSender)
        creditsManager = messageSender
        chatMessagesRepository = chatMessagesRepositoryProvider.get() as ChatMessageRepository
        val propertiesManager = componentImpl.userPropertiesManager()
        Preconditions.checkNotNullFromComponent(propertiesManager)
        userPropertiesManager = propertiesManager
    }

    override suspend fun doWork(): Result {
        val messageId = checkNotNull(inputData.getString("message_id"))
        val failedMessage = chatMessagesRepository.local.loadChatsByName(messageId) as ChatMessage?
            ?: return Result.success()

        // Messages in any other state, such as Progress or Normal, are returned untouched as
        // success, so rerunning the job after a good send does nothing.
        if (failedMessage.state is ChatMessage.State.Error) {
            // message holds the latest copy at each step so the catch block builds the Error state
            // from it.
            var message = failedMessage
            // Flips to true only once the sent result is saved; failures after that must not mark
            // the message as failed.
            var sent = false
            try {
                message = failedMessage.copy(state = ChatMessage.State.Progress)
                chatMessagesRepository.saveMessage(message)

                // Example: a message with isPersisted true goes through editMessage and is set
                // Normal locally, since the edit's return value is not used; a new message takes
                // whatever sendMessage returns.
                message = if (message.isPersisted) {
                    chatMessagesRepository.remote.editMessage(message)
                    message.copy(state = ChatMessage.State.Normal)
                } else
                    chatMessagesRepository.sendMessage(message) as ChatMessage

                chatMessagesRepository.saveMessage(message)
                sent = true
                // Runs after sent is set, so an exception here skips the Error write.
                creditsManager.warmUp()

                // Branches on the declaration order of ChatMessage.Type
                when (message.type.ordinal) {
                    0 -> {
                        // If userPropertiesManager is not a ProfileSettingsViewModel, this cast
                        // throws. The catch below then leaves the already sent message as it is.
                        val settings = userPropertiesManager as ProfileSettingsViewModel
                        settings.fetchMatches()
                    }
                    // Ordinals 1 and 2 share the profile refresh; ordinal 3 and above reach the
                    // log branch.
                    1, 2 -> (userPropertiesManager as ProfileSettingsViewModel).fetchProfile()
                    else -> ErrorLogger.instance.log("Unknown message type(${message.type}")
                }
            } catch (ignore: Exception) {
                if (sent) return Result.success()
                // Error keeps the exception text, which may be null; if sendMessage threw, message
                // is still the Progress copy, so every other field matches it.
                message = message.copy(state = ChatMessage.State.Error(ignore.message, null))
                chatMessagesRepository.saveMessage(message)
            }
        }
        // Reached after a handled error and after a clean run alike.
        return Result.success()
    }
}
