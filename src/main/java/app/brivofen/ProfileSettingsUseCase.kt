/*
 * Exposes the user's search preferences together with the stored looking-for-online setting as one
 * stream of pairs.
 */
package app.brivofen

import app.home.tasks.IndexedFlow
import app.usecase.Param
import app.prefs.StatsStore
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import profile.MyProfileManager
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

class ProfileSettingsUseCase(private val settingsManager: StatsStore, private val myProfileManager: MyProfileManager) :
    FlowUseCase<Param, Pair<MyProfile.LookingFor, Boolean>>() {
    override fun createFlow(params: Param): Flow<Pair<MyProfile.LookingFor, Boolean>> {
        // The profile's search preferences; equal consecutive ones are dropped, so they do not emit a duplicate pair.
        @Suppress("UNCHECKED_CAST")
        val profileFlow = (IndexedFlow(myProfileManager.flow(), 15) as Flow<MyProfile.LookingFor>).distinctUntilChanged()
        // combine emits nothing until both sources have produced a value. After that it emits a
        // new pair each time either side emits, reusing the latest value of the other side.
        return profileFlow.combine(settingsManager.observeLookingForOnline()) { profile, lookingForOnline ->
            (profile to lookingForOnline)
        }
    }
}
