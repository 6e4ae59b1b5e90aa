package app.brivofen

import app.home.tasks.IndexedFlow
import app.usecase.Param
import app.prefs.StatsStore
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow

class SettingsUseCase(private val settingsManager: StatsStore) : FlowUseCase<Param, Int>() {
    override fun createFlow(params: Param): Flow<Int> {
        // Emits the stored hot-or-not progress, at least 5; params are not read.
        @Suppress("UNCHECKED_CAST")
        return IndexedFlow(settingsManager.observeBrivoFenProgress(), 14) as Flow<Int>
    }
}
