/*
 * Background job that reloads one chat message by the id in its input data, marks it in progress,
 * hands it to the repository's receiveMessage and, if that throws, saves the message back as first
 * loaded. The init block wires the repository from app component providers before doWork runs, and
 * doWork reports success on every path that returns.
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
import app.AppFactory
import app.chat.data.ProviderFactory as SingleDependencyFactory
import component.ComponentProvider
import dagger.internal.DoubleCheck

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

class DeleteChatMessageWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Set only in init; doWork relies on it being assigned there.
     */
    lateinit var chatMessagesRepository: ChatMessageRepository

    init {
        // Builds the dependency graph by hand and pulls the repository out of it
        val appComponent = AppFactory[applicationContext] as AppComponent
        val componentProvider = ComponentProvider(appComponent, 16)
        // DoubleCheck.provider caches the first get() result, so the chats, messages and users DAO
        // providers below all draw on one database object within this worker's graph.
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
        // A ClassCastException here or on the next line aborts construction of the worker before
        // doWork can run.
        val chatRepository = chatRepositoryProvider.get() as ChatRepository
        chatMessagesRepository = chatMessagesRepositoryProvider.get() as ChatMessageRepository
        // Throws if the component returns null; the value itself is not kept.
        Preconditions.checkNotNullFromComponent((appComponent as AppComponentImpl).userPropertiesManager())
    }

    override suspend fun doWork(): Result {
        // A missing message_id throws IllegalStateException out of doWork.
        val messageId = checkNotNull(inputData.getString("message_id"))
        // An unknown id ends the job as success without touching storage.
        val failedMessage = chatMessagesRepository.local.loadChatsByName(messageId) as ChatMessage?
            ?: return Result.success()

        try {
            // copy keeps every other field and only swaps the state.
            val message = failedMessage.copy(state = ChatMessage.State.Progress)
            chatMessagesRepository.saveMessage(message)

            chatMessagesRepository.receiveMessage(message)
        } catch (ignore: Exception) {
            // Rewrites the original state, so the Progress copy saved above does not stay in
            // storage.
            chatMessagesRepository.saveMessage(failedMessage)
        }

        return Result.success()
    }
}
