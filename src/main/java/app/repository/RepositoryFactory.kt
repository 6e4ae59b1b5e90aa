package app.repository

import android.content.Context
import app.chat.actions.ChatMessagesUseCase
import app.chat.repository.ChatRepository
import app.photo2.PhotoUrlBuilder
import config.ConfigManager
import javax.inject.Provider
import profile.MyProfileManager

/**
 * Builds the use case chosen by [index] from five providers, read in its constructor order: 2 the
 * chat's message list. A new use case is made on every get().
 */
class RepositoryFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val index: Int,
) : dagger.internal.Factory<Any> {

    override fun get(): Any = when (index) {
        2 -> ChatMessagesUseCase(
            first.get() as Context,
            second.get() as PhotoUrlBuilder,
            third.get() as ChatRepository,
            fourth.get() as ConfigManager,
            fifth.get() as MyProfileManager,
        )
        else -> throw IllegalArgumentException("No chat repository binding $index")
    }
}
