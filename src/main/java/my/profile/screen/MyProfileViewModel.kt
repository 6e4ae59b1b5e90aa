/*
 * Holds the profile screen's state and the use cases its helper classes read. Two single-value
 * shared flows carry the profile and a title resource id, and refresh restarts loading.
 * Construction starts the first load at once.
 */
package my.profile.screen

import app.events.EventListener
import androidx.lifecycle.viewModelScope
import app.flow.AnalyticsViewModel
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.myprofile.quickaction.MyProfileScreensProvider
import router.parcel.Router
import app.data.flow.CoinsBuyScreenConfigUseCase
import app.data.flow.MyProfileFlowUseCase
import app.data.flow.UserActivitiesUseCase

class MyProfileViewModel(
    router: Router,
    analytics: EventListener,
    flowTag: FlowTag,
    getProfileUseCase: MyProfileFlowUseCase,
    myProfileScreensProvider: MyProfileScreensProvider,
    getAddCreditsScreenIdUseCase: CoinsBuyScreenConfigUseCase,
    getUserActivitiesCountUseCase: UserActivitiesUseCase
) : AnalyticsViewModel(router, analytics, flowTag) {

    val getProfileUseCase: MyProfileFlowUseCase
    val myProfileScreensProvider: MyProfileScreensProvider
    val getAddCreditsScreenIdUseCase: CoinsBuyScreenConfigUseCase
    val getUserActivitiesCountUseCase: UserActivitiesUseCase

    /**
     * The current load job, replaced on each refresh.
     */
    var loadJob: Job? = null
    /**
     * Replay 1 with one extra slot and DROP_OLDEST means emit never suspends, and late collectors
     * get the newest profile.
     */
    val profileState = MutableSharedFlow<MyProfile>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    /**
     * Same buffering, holding the title string resource id that TitleResourceEmitter picks.
     */
    val creditsState = MutableSharedFlow<Int>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )

    init {
        this.getProfileUseCase = getProfileUseCase
        this.myProfileScreensProvider = myProfileScreensProvider
        this.getAddCreditsScreenIdUseCase = getAddCreditsScreenIdUseCase
        this.getUserActivitiesCountUseCase = getUserActivitiesCountUseCase
        // Runs after every field is assigned, so the launched loader starts with them all in
        // place.
        refresh(false)
    }

    fun refresh(boolean: Boolean) {
        loadingState.value = true
        currentState.value = null
        // Cancelling first keeps a single load running when refresh is called repeatedly.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch(block = MyProfileLoader(this))
    }
}
