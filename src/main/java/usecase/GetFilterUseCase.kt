package usecase

import app.prefs.StatsStore
import app.usecase.NoParams
import billing.FlowUseCase
import filter.AgeRange
import filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import profile.MyProfileManager

/**
 * The search's filter: the genders and ages the user's profile looks for, and whether only online
 * users are wanted. A new value comes with every change of either, wherever it is saved.
 */
class GetFilterUseCase(
    private val settingsManager: StatsStore,
    private val myProfileManager: MyProfileManager,
) : FlowUseCase<NoParams, Filter?>() {

    override fun createFlow(params: NoParams): Flow<Filter?> =
        myProfileManager.flow().combine(settingsManager.observeLookingForOnline()) { profile, online ->
            val lookingFor = profile.lookingFor
            Filter(lookingFor.genders, AgeRange(lookingFor.age.minAge, lookingFor.age.maxAge), online)
        }.distinctUntilChanged()
}
