package app.brivofen

import app.flow2.DataFlow
import app.usecase.Param
import app.prefs.StatsStore
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow

class SettingsUseCase(private val settingsManager: StatsStore) : FlowUseCase<Param, Int>() {
    override fun execute(params: Param): Flow<Int> {
        // Emits the stored hot-or-not progress; params are not read.
        return DataFlow(settingsManager.observeBrivoFenProgress(), 14)
    }
}
