package app.myprofile.photos

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.chats.room.ChatFlowWrapper
import app.creators.FragmentCreator
import app.data.flow.PhotoUploader
import app.data.flow.ProfileFileUploadUseCase
import app.data.flow.ProfileImageSyncUseCase
import app.data.flow.UserPropertiesSyncUseCase
import app.usecase.DispatcherHolder
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.safety.LoadMode
import util.AppUtils
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import flow.collect.TransformFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import router.parcel.NavigationRequests
import router.parcel.Router

class MyProfilePhotosViewModel(
    router: Router,
    analytics: EventListener,
    val deletePhotosUseCase: ProfileFileUploadUseCase,
    val uploadPhotosUseCase: PhotoUploader,
    val getProfileDataUseCase: ProfileImageSyncUseCase,
    val setLookingForAgeUseCase: UserPropertiesSyncUseCase,
    val myProfileScreensProvider: app.myprofile.quickaction.MyProfileScreensProvider,
) : AnalyticsViewModel(router, analytics) {

    var currentJob: Job? = null

    val isLoading = MutableStateFlow(false)
    val profileState = MutableStateFlow<ProfileData?>(null)

    init {
        refreshProfile(false)
        analytics.logEventWithParams(AnalyticsEvents.PROFILE_EDIT_SCREEN_OPENED, null)
    }

    fun editProfile(mode: LoadMode) {
        val profile = profileState.value?.profile ?: return
        val screen = NavigationRequests.screen(creator = FragmentCreator(11, profile, mode))
        AppUtils.navigateTo(router, screen)
    }

    fun refreshProfile(force: Boolean) {
        showProgress.value = !force
        error.value = null

        currentJob?.cancel()

        val profileFlow = getProfileDataUseCase.execute(DispatcherHolder)
            .onEach { if (force) isLoading.value = false }
        val profileUpdates = ChatFlowWrapper(profileFlow, 17)
            .onEach { profileState.value = it }
            .onEach { showProgress.value = false }
        currentJob = TransformFlow(4, profileUpdates) { throwable -> error.value = throwable }
            .launchIn(viewModelScope)
    }
}
