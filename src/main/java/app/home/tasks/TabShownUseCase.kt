/*
 * Watches the "<tab>_tab_shown" preference, defaulting to false, with reading moved to the IO
 * dispatcher. Every emitted value is true, because a false preference also emits true. When the
 * preference is false, chatsManager.ensureMessagesCount runs after the emission.
 */
package app.home.tasks

import app.chat.repository.ChatRepository
import app.chat.repository.ensureMessagesCount
import billing.FlowUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import app.prefs.StatsStore
import app.preferences.observeAsFlow
import tabs.TabParams

class TabShownUseCase(
    private val chatsManager: ChatRepository,
    private val settingsManager: StatsStore
) : FlowUseCase<TabParams, Boolean>() {

    override fun createFlow(params: TabParams): Flow<Boolean> {
        val tab = params.tab
        return settingsManager.preferences
            .observeAsFlow("${tab}_tab_shown", false)
            .flowOn(Dispatchers.IO)
            .transformLatest {
                // transformLatest cancels an ensureMessagesCount call that is still running when a
                // new preference value arrives.
                if (!it) {
                    emit(true)
                    chatsManager.ensureMessagesCount()
                } else {
                    emit(it)
                }
            }
    }
}
