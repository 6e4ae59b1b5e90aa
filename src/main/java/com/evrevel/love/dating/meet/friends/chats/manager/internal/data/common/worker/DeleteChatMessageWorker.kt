package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import billing.H_2
import bindings.TripleDependencyFactory
import app.di.ChatRepository
import chatdata.PairDependencyFactory
import app.chat.data2.ChatMessageRepository
import di.AppComponent
import di.AppComponentImpl
import di.appComponent
import modules.SingleDependencyFactory
import provision.ComponentProvider
import xc.a_2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

class DeleteChatMessageWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    lateinit var chatMessagesRepository: ChatMessageRepository

    init {
        // Builds the dependency graph by hand and pulls the repository out of it
        val appComponent = applicationContext.appComponent as AppComponent
        val componentProvider = ComponentProvider(appComponent, 16)
        val databaseProvider = a_2.c(SingleDependencyFactory(componentProvider, 9))
        val chatsDaoProvider = a_2.c(SingleDependencyFactory(databaseProvider, 8))
        val messagesDaoProvider = a_2.c(SingleDependencyFactory(databaseProvider, 6))
        val chatsLocalSourceProvider =
            a_2.c(TripleDependencyFactory(databaseProvider, chatsDaoProvider, messagesDaoProvider, 2))
        val networkProvider = ComponentProvider(appComponent, 17)
        val chatsApiProvider = SingleDependencyFactory(networkProvider, 11)
        val chatsRemoteSourceProvider = a_2.c(SingleDependencyFactory(chatsApiProvider, 0))
        val chatRepositoryProvider =
            a_2.c(PairDependencyFactory(chatsLocalSourceProvider, chatsRemoteSourceProvider, 0))
        val messagesLocalSourceProvider = a_2.c(SingleDependencyFactory(messagesDaoProvider, 1))
        val messagesApiProvider = SingleDependencyFactory(networkProvider, 10)
        val messagesRemoteSourceProvider =
            a_2.c(PairDependencyFactory(componentProvider, messagesApiProvider, 5))
        val chatMessagesRepositoryProvider =
            a_2.c(PairDependencyFactory(messagesLocalSourceProvider, messagesRemoteSourceProvider, 2))
        a_2.c(SingleDependencyFactory(componentProvider, 5))
        val usersDaoProvider = a_2.c(SingleDependencyFactory(databaseProvider, 7))
        val usersLocalSourceProvider = a_2.c(SingleDependencyFactory(usersDaoProvider, 3))
        a_2.c(SingleDependencyFactory(usersLocalSourceProvider, 2))
        a_2.c(SingleDependencyFactory(componentProvider, 4))
        val chatRepository = chatRepositoryProvider.get() as ChatRepository
        chatMessagesRepository = chatMessagesRepositoryProvider.get() as ChatMessageRepository
        H_2.P((appComponent as AppComponentImpl).userPropertiesManager())
    }

    override suspend fun doWork(): Result {
        // A missing "message_id" throws here, so the work ends with an exception instead of
        // reaching a return.
        val messageId = checkNotNull(inputData.getString("message_id"))
        // No stored message for this id means there is nothing to do, and nothing is written.
        val failedMessage = chatMessagesRepository.localSource.syncChat(messageId = messageId)
            ?: return Result.a()

        try {
            // The Progress copy is stored before the remote call, so the stored row shows the
            // pending state while the call runs.
            val message = failedMessage.copy(state = ChatMessage.State.Progress)
            chatMessagesRepository.saveMessage(message)

            chatMessagesRepository.receiveMessage(message)
        } catch (ignore: Exception) {
            // Any exception puts back the copy read before the attempt, so the row is not left in
            // Progress.
            chatMessagesRepository.saveMessage(failedMessage)
        }

        // Both the success path and the failure path return this same value.
        return Result.a()
    }
}
