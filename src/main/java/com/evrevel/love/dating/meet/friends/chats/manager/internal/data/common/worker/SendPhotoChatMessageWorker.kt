/*
 * Runs as a WorkManager coroutine job that sends one photo chat message and records the outcome in
 * the chat message repository. The init block wires four lateinit dependencies from the
 * application component, and doWork relies on all of them being set there. doWork reads the id,
 * chat id and photo URI from the input data and builds a Progress message. It then sends the
 * message, saves the returned version, and calls the sender's warmUp and the profile fetch. A
 * balance error, or any other failure during the send or its first save, is stored as an Error
 * state, cancellation is rethrown, and every other path ends as success.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.AppFactory
import app.audience.DependencyProvider as TripleDependencyFactory
import app.billing.InsufficientBalanceError
import app.di.DependencyProvider as PairDependencyFactory
import app.chat.data2.ChatMessageRepository as ChatMessagesRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import app.sync.sender.MessageSender
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import di.AppComponent
import di.AppComponentImpl
import app.chat.data.ProviderFactory as DependencyFactory
import app.config.MessageType
import component.ComponentProvider
import userproperties.UserPropertiesManager
import time.TimeManager
import kotlin.coroutines.cancellation.CancellationException

internal class SendPhotoChatMessageWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(
    context,
    params
) {
    /**
     * Set only in init, and stamps the date on the message built in doWork.
     */
    lateinit var timeManager: TimeManager
    /**
     * Its warmUp runs only after the message has been both sent and saved.
     */
    lateinit var creditsManager: MessageSender
    /**
     * Sends the message and stores every state the worker records for it, whether sent or Error.
     */
    lateinit var chatMessagesRepository: ChatMessagesRepository
    lateinit var userPropertiesManager: UserPropertiesManager

    init {
        // Builds the worker's dependency graph and assigns the injected properties.
        val component = AppFactory[applicationContext] as AppComponent
        val componentProvider = ComponentProvider(component, 16)
        // DoubleCheck creates a factory's value on the first get and reuses it afterwards. These
        // wrappers are local to this init, so each worker instance builds its own graph rather
        // than sharing one across runs.
        val coreProvider = DoubleCheck.provider(DependencyFactory(componentProvider, 9))
        val coreDependentProvider = DoubleCheck.provider(DependencyFactory(coreProvider, 8))
        val coreSecondaryProvider = DoubleCheck.provider(DependencyFactory(coreProvider, 6))
        val coreAggregateProvider = DoubleCheck.provider(
            TripleDependencyFactory(coreProvider, coreDependentProvider, coreSecondaryProvider, 2)
        )
        val secondaryComponentProvider = ComponentProvider(component, 17)
        val secondaryFactory = DependencyFactory(secondaryComponentProvider, 11)
        val secondaryProvider = DoubleCheck.provider(DependencyFactory(secondaryFactory, 0))
        val sharedProvider = DoubleCheck.provider(PairDependencyFactory(coreAggregateProvider, secondaryProvider, 0))
        val secondaryDependentProvider = DoubleCheck.provider(DependencyFactory(coreSecondaryProvider, 1))
        val tertiaryFactory = DependencyFactory(secondaryComponentProvider, 10)
        val mixedProvider = DoubleCheck.provider(PairDependencyFactory(componentProvider, tertiaryFactory, 5))
        val repositoryProvider = DoubleCheck.provider(PairDependencyFactory(secondaryDependentProvider, mixedProvider, 2))
        // Providers the graph creates although this worker reads none of them.
        DoubleCheck.provider(DependencyFactory(componentProvider, 5))
        val coreDerivedProvider = DoubleCheck.provider(DependencyFactory(coreProvider, 7))
        val nestedProvider = DoubleCheck.provider(DependencyFactory(coreDerivedProvider, 3))
        DoubleCheck.provider(DependencyFactory(nestedProvider, 2))
        DoubleCheck.provider(DependencyFactory(componentProvider, 4))
        // Throws ClassCastException if the application component is not this implementation, and
        // the time, sender and user properties dependencies come straight from it.
        val componentImpl = component as AppComponentImpl
        val time = componentImpl.timeManagerProvider.get() as TimeManager
        // Dagger's check throws NullPointerException on a null from the component, so construction
        // fails here rather than later in doWork.
        Preconditions.checkNotNullFromComponent(time)
        timeManager = time
        // The shared dependency is created even though the worker keeps no reference to it.
        sharedProvider.get()
        val credits = componentImpl.messageSender()
        Preconditions.checkNotNullFromComponent(credits)
        creditsManager = credits
        // Calling get resolves the whole chain built above, from the secondary-dependent and mixed
        // providers down to the component.
        chatMessagesRepository = repositoryProvider.get() as ChatMessagesRepository
        val userProperties = componentImpl.userPropertiesManager()
        Preconditions.checkNotNullFromComponent(userProperties)
        userPropertiesManager = userProperties
    }

    override suspend fun doWork(): Result {
        // A missing key throws IllegalStateException before the try block, so doWork ends with
        // that exception and no message is saved.
        val id = checkNotNull(inputData.getString("id"))
        val chatId = checkNotNull(inputData.getString("chat_id"))
        val uri = checkNotNull(inputData.getString("photo_uri"))
        var message = ChatMessage(
            id = id,
            chatId = chatId,
            type = MessageType.Photo,
            text = Uri.parse(uri).toString(),
            state = ChatMessage.State.Progress,
            date = timeManager.load()
        )
        // Set right after the first save, so the generic catch can tell a failed send or save
        // apart from a failure in the later calls.
        var sent = false
        try {
            // The message returned by the repository replaces the local Progress one, so the saved
            // copy is the sent version.
            message = chatMessagesRepository.sendMessage(message) as ChatMessage
            chatMessagesRepository.saveMessage(message)
            sent = true

            // If this or the next call throws, the already sent message keeps its saved state.
            creditsManager.warmUp()
            userPropertiesManager.fetchProfile()
            return Result.success()
        } catch (e: InsufficientBalanceError) {
            // Uses the message carried by the error, not the local one, and gives it an Error
            // state with the error text and a null second field.
            message = e.data.copy(state = ChatMessage.State.Error(e.message, null))
            chatMessagesRepository.saveMessage(message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // e.message may be null. This is the original Progress message if sending failed, or
            // the sent one if its save failed.
            if (!sent) {
                message = message.copy(state = ChatMessage.State.Error(e.message, null))
                // A throw from this save escapes doWork, and the Error state is then not recorded.
                chatMessagesRepository.saveMessage(message)
            }
        }
        // Reached only after a failure, so the work still ends as success.
        return Result.success()
    }
}
