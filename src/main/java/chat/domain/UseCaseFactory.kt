/*
 * Turns one index and one dependency provider into a chat use case for the dependency graph. The
 * provider is read only inside get, and its value is cast to the type the chosen branch needs. A
 * provider of the wrong kind therefore fails with ClassCastException on the first get, not when
 * the factory is made. Likewise, an index outside 0 to 15 builds a factory without complaint and
 * fails only when get runs.
 */
package chat.domain

import app.chat.actions.ArchiveChatAction
import app.chat.actions.ChatDeleteUseCase
import app.chat.actions.ChatFlagUseCase
import app.chat.actions.ChatIdInSetUseCase
import app.chat.actions.ChatSelectionUseCase
import app.chat.actions.ChatUpdateUseCase
import app.chat.actions.ClearChatMessagesAction
import app.chat.actions.ContextLoaderAction
import app.chat.actions.DeleteUriAction
import app.chat.actions.CoinsBuyScreenConfigAction
import app.chat.actions.DeleteChatAction
import app.chat.actions.InstantBuyEnabledUseCase
import app.chat.actions.LoadChatMessagesAction
import app.chat.actions.OutOfCreditsVersionUseCase
import app.chat.actions.QuickOfferPackageUseCase
import app.chat.repository.ChatRepository
import android.content.Context
import config.ConfigManager
import javax.inject.Provider

/**
 * Builds the chat use case chosen by [index] from the one dependency [provider] yields: the context
 * (0, 4: the photo picker's temp files), the chat repository (1-3, 6, 10-15) or the config
 * manager (5, 7-9). A new use case is made on every get().
 */
class UseCaseFactory(private val provider: Provider<*>, private val index: Int) : dagger.internal.Factory<Any> {

    /**
     * Each branch calls provider.get() once and wraps whatever it returns in a fresh use case.
     * Indices 3 and 14 both yield a ChatDeleteUseCase built from the repository.
     */
    override fun get(): Any = when (index) {
        0 -> ContextLoaderAction(provider.get() as Context)
        1 -> DeleteChatAction(provider.get() as ChatRepository)
        2 -> ClearChatMessagesAction(provider.get() as ChatRepository)
        3 -> ChatDeleteUseCase(provider.get() as ChatRepository)
        4 -> DeleteUriAction(provider.get() as Context)
        5 -> CoinsBuyScreenConfigAction(provider.get() as ConfigManager)
        6 -> LoadChatMessagesAction(provider.get() as ChatRepository)
        7 -> QuickOfferPackageUseCase(provider.get() as ConfigManager)
        8 -> OutOfCreditsVersionUseCase(provider.get() as ConfigManager)
        9 -> InstantBuyEnabledUseCase(provider.get() as ConfigManager)
        10 -> ChatIdInSetUseCase(provider.get() as ChatRepository)
        11 -> ChatUpdateUseCase(provider.get() as ChatRepository)
        12 -> ChatFlagUseCase(provider.get() as ChatRepository)
        13 -> ChatSelectionUseCase(provider.get() as ChatRepository)
        14 -> ChatDeleteUseCase(provider.get() as ChatRepository)
        // Index 15 is the last one; 16, for example, falls to the else branch, which throws
        // IllegalArgumentException naming 16.
        15 -> ArchiveChatAction(provider.get() as ChatRepository)
        else -> throw IllegalArgumentException("No chat use case $index")
    }
}
