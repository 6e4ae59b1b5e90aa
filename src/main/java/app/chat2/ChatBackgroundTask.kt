/*
 * Runs one of several background jobs picked by type. Type 0 clears local chats and cancels all
 * WorkManager work. Type 1 pulls remote chat updates newer than the latest stored message. Type 2
 * exchanges a social access token and records the login type. Any other value compares two credit
 * readings and reports the amount spent. execute sends type 2 to syncChat and every other type to
 * run, which switches on type again. Both fields are cast only when used, so a type that does not
 * match what was passed in fails with a ClassCastException.
 */
package app.chat2

import androidx.work.WorkManager
import app.auth.AuthInteractor
import app.auth.LoginType
import app.auth.LoginTypeStore
import app.auth.SocialAuthException
import app.auth.SocialSignInParams
import app.chat.data2.ChatMessageRepository
import app.credits.CreditsManager
import app.credits.SpentCreditsUpdate
import app.credits.creditsFlow
import app.data.AppDataManager
import app.di.ChatRepository
import app.di.ChatIdsFlowLambda
import app.di.ChatListLambda
import app.usecase.SuspendUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import logging.ErrorLogger
import userproperties.UserPropertiesManager
import kotlin.math.max

// What first and second hold depends on type:
// 0 - WorkManager / ChatRepository, 1 - ChatMessageRepository / ChatRepository,
// 2 - AuthInteractor / LoginTypeStore, else - CreditsManager / UserPropertiesManager
class ChatBackgroundTask(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : SuspendUseCase<Any?, Any>(5) {

    constructor(workManager: WorkManager, chatsRepository: ChatRepository) :
        this(0, workManager, chatsRepository)

    /**
     * The arguments land in the fields in reverse order: the message repository becomes first and
     * the chat repository becomes second, which is the layout that run expects for type 1.
     */
    constructor(chatsRepository: ChatRepository, chatMessagesRepository: ChatMessageRepository) :
        this(1, chatMessagesRepository, chatsRepository)

    override suspend fun execute(params: Any?): Any = when (type) {
        0 -> {
            run()
        }
        1 -> {
            run()
        }
        2 -> {
            syncChat(params as SocialSignInParams)
        }
        else -> {
            run()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        when (type) {
            0 -> {
                (second as ChatRepository).local.clearChats()
                (first as WorkManager).cancelAllWork()
            }
            1 -> {
                // Only updates newer than the latest locally stored message time are requested
                // from the remote source.
                val since = (first as ChatMessageRepository).local.lastMessageTime()
                val repository = second as ChatRepository
                val updates = repository.remote.observeChats(since)
                // Each update goes to ChatListLambda and then to ChatIdsFlowLambda. firstOrNull
                // suspends until the first transformed value arrives, or until the flow completes
                // with none, and then stops collecting.
                updates
                    .onEach(ChatListLambda(repository))
                    .transformLatest(ChatIdsFlowLambda(repository, since, 1))
                    .firstOrNull()
            }
            else -> {
                val creditsManager = first as CreditsManager
                val before = ((creditsFlow(creditsManager).firstOrNull() ?: 0) as Number).toInt()
                val after = ((creditsManager.observeCredits(true).firstOrNull() ?: 0) as Number).toInt()
                val store = second as UserPropertiesManager
                // A missing reading counts as 0, and the difference is clamped at zero. With
                // before 40 and after 25, spent is 15. With before 10 and after 30, spent is 0
                // rather than -20.
                val spent = max(0, before - after)
                store.launchCoroutine(SpentCreditsUpdate(spent, store))
                ErrorLogger.d("Data has been updated. Credits - $after")
            }
        }
    }

    suspend fun syncChat(chat: SocialSignInParams) {
        val token = ((first as AuthInteractor).dataManager as AppDataManager).exchangeToken(chat.accessToken)
        // A null or empty exchanged token throws SocialAuthException before anything is authorised
        // or saved.
        if (token == null || token.length == 0) {
            throw SocialAuthException(0, 7, null, null)
        }
        ((first as AuthInteractor).dataManager as AppDataManager).authorize(token)
        (second as LoginTypeStore).save(chat.userId, LoginType.SocialNetwork)
    }
}
