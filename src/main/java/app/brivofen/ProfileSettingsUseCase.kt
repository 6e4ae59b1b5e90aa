package app.brivofen

import app.flow2.DataFlow
import app.usecase.Param
import app.prefs.StatsStore
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import profile.MyProfileManager
import myprofile.Profile

class ProfileSettingsUseCase(private val settingsManager: StatsStore, private val myProfileManager: MyProfileManager) :
    FlowUseCase<Param, Pair<Profile, Boolean>>() {
    override fun execute(params: Param): Flow<Pair<Profile, Boolean>> {
        // Equal consecutive profiles are dropped, so they do not emit a duplicate pair.
        val profileFlow = DataFlow(myProfileManager.flow(), 15).distinctUntilChanged()
        // Emits only after both flows have emitted, then on every change of either, with the
        // other's latest value.
        return profileFlow.combine(settingsManager.observeLookingForOnline()) { profile, lookingForOnline ->
            (profile to lookingForOnline)
        }
    }
}
