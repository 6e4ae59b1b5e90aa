/*
 * Drives the profile photos screen: it keeps the current profile in profileState from a collection
 * that refreshProfile starts, and opens the editor or the photo selection through the router.
 * Removing and uploading photos run through launchScoped with isLoading as their loading flag,
 * while load errors are stored in currentState. refreshProfile runs once when the view model is
 * created and cancels any previous collection before starting a new one.
 */
package app.myprofile.photos

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.chats.room.ChatFlowWrapper
import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.FragmentCreator
import app.profile.MyProfileEditorFragment
import app.data.flow.PhotoUploader
import app.data.flow.ProfileFileUploadUseCase
import app.data.flow.ProfileImageSyncUseCase
import app.data.flow.UserPropertiesSyncUseCase
import app.data.flow.UpdateNameUseCase
import app.usecase.DispatcherHolder
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.safety.LoadMode
import router.parcel.navigateTo
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import either.getOrThrow
import photo.picker.PhotosSelectionFragment
import photo.picker.PhotosSelectionHostFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import router.parcel.NavigationRequest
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

    /**
     * The running profile collection; refreshProfile cancels it before starting another, so an
     * older collection stops updating profileState.
     */
    var currentJob: Job? = null

    /** Saves the name edited on the photos page, through the same profile manager as the age range. */
    val updateNameUseCase = UpdateNameUseCase(setLookingForAgeUseCase.myProfileManager, setLookingForAgeUseCase.userPropertiesManager)

    /**
     * Passed to launchScoped for removing and uploading; a forced refresh also sets it false on
     * each profile emission.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Null until the first profile arrives; editProfile does nothing while it is null.
     */
    val profileState = MutableStateFlow<ProfileData?>(null)

    /** Keeps a failed action's error as the current state, which the screen shows. */
    val errorHandler: (Throwable) -> Unit = { currentState.value = it }

    init {
        // Non-forced, so loadingState is true until the first profile arrives.
        refreshProfile(false)
        analytics.logEventWithParams(AnalyticsEvents.PROFILE_EDIT_SCREEN_OPENED, null)
    }

    fun editProfile(mode: LoadMode) {
        val profile = profileState.value?.raw ?: return
        val screen = NavigationRequest(creator = FragmentCreator {
            MyProfileEditorFragment().apply { arguments = bundleOf("profile" to profile, "step_editor_type" to mode.name) }
        })
        router.navigateTo(screen)
    }

    fun refreshProfile(force: Boolean) {
        // With force=false the main loading state shows until the first emission; with force=true
        // it stays false and isLoading is cleared on emission instead.
        loadingState.value = !force
        // Clears a previous error before loading again.
        currentState.value = null

        currentJob?.cancel()

        val profileFlow = getProfileDataUseCase(DispatcherHolder)
            .onEach { if (force) isLoading.value = false }
        val profileUpdates = ChatFlowWrapper(profileFlow, 17)
            .onEach { profileState.value = it as ProfileData? }
            .onEach { loadingState.value = false }
        // A failure is stored in currentState and ends this collection; only another
        // refreshProfile call resumes updates.
        currentJob = profileUpdates.catch { throwable -> currentState.value = throwable }
            .launchIn(viewModelScope)
    }

    /** Opens the photo selection, whose result comes back through setUri. */
    fun onAddPhotoClick() {
        router.navigateTo(NavigationRequest(creator = FragmentCreator { PhotosSelectionHostFragment() }))
    }

    /** Deletes the photo; the use case refreshes the profile, which updates the grid. */
    fun removePhoto(photo: String) {
        // getOrThrow turns a failed deletion result into a thrown exception inside the launched
        // block.
        launchScoped(loadingFlow = isLoading) { deletePhotosUseCase(photo).getOrThrow() }
    }

    /** Uploads the photos that the selection screen returned under "data". */
    fun setUri(result: Bundle) {
        // Without a "data" list, nothing is launched.
        val uris = result.getStringArrayList("data") ?: return
        launchScoped(loadingFlow = isLoading, block = PhotoUriParser(this, uris))
    }
}
