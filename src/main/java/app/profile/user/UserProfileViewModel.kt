/*
 * Holds one profile screen's state. On creation it logs the visit, records it with the activity,
 * properties and interstitial managers, and loads the profile by id into profileState. Like,
 * complaint and photo taps read that loaded profile and do nothing until it arrives; chat, close
 * and block act on ids and the router alone.
 */
package app.profile.user

import activities.ActivityType
import app.analytics.AnalyticsEvents
import app.flow3.Scheduler
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.flow.launchSafely
import app.flow.launchScoped
import app.flow.launchUnscoped
import app.interstitial.InterstitialCounter
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import either.getOrThrow
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router
import tracking.UserActivity
import userproperties.UserPropertiesManager

class UserProfileViewModel(
    router: Router,
    analytics: EventListener,
    private val id: String,
    val name: String?,
    private val liked: Boolean,
    private val setLikeUseCase: SetLikeUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val userPropertiesManager: UserPropertiesManager,
    private val userActivitiesManager: Scheduler,
    private val userInteractionsManager: InterstitialCounter,
    private val userProfileScreensProvider: ProfileScreens
) : AnalyticsViewModel(router, analytics) {

    var job: Job? = null

    val profileState = MutableStateFlow<Profile?>(null)
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Starts as true and takes the passed liked value once the init coroutine runs.
     */
    val likedState = MutableStateFlow(true)

    init {
        launchScoped {
            likedState.value = liked
            analytics.logEventWithParams(AnalyticsEvents.USER_PAGE_OPENED, null)
            userActivitiesManager.trackActivity(UserActivity(ActivityType.ProfileSeen))
            userPropertiesManager.onProfileSeen(id)
            userInteractionsManager.onUserPage()
        }
        loadProfile(false)
    }

    fun onProfileComplaintSuccess() {
        launchScoped(Main + CoroutineName("profile_complaint")) {
            router.navigate(userProfileScreensProvider.complaintSuccess())
            // The success screen stays for 2.5 s before pop closes it; if the coroutine is
            // cancelled during the delay, pop does not run.
            delay(2500)
            router.pop()
        }
    }

    fun onLikeClick() {
        launchUnscoped {
            val profile = profileState.value ?: return@launchUnscoped
            // getOrThrow throws on failure, so neither state changes. On success, the profile copy
            // and likedState both get the returned value, so the info view and the button agree.
            val likeState = setLikeUseCase(id).getOrThrow()
            profileState.value = profile.copy(liked = likeState)
            likedState.value = likeState
        }
    }

    fun loadProfile(reload: Boolean) {
        launchSafely {
            // A failed load throws here and leaves profileState as it was.
            profileState.value = getProfileUseCase(id).getOrThrow()
        }
    }

    /** The key under which a block goes back to the screen that opened this one; null when none waits. */
    var resultKey: String? = null

    /** Hands the blocked user's id to the opener under resultKey, then closes the profile. */
    fun blockProfile(userId: String) {
        resultKey?.let { router.sendResult(it, userId) }
        router.pop()
    }

    fun onCloseClick() {
        router.pop()
    }

    fun onChatClick() {
        // Uses the id given at creation, so chat opens even before the profile loads.
        router.navigate(userProfileScreensProvider.chat(id))
    }

    /** Taps before the profile has loaded do nothing, as the complaint needs its public id. */
    fun onComplaintClick() {
        val profile = profileState.value ?: return
        router.navigate(userProfileScreensProvider.complaint(profile.publicId))
    }

    /** Opens the profile's photos at the tapped one; nothing before the profile has loaded. */
    fun onPhotoClick(position: Int) {
        val profile = profileState.value ?: return
        // The photos are copied into a new ArrayList; position is passed as given, not checked
        // against the list.
        router.navigate(userProfileScreensProvider.photos(ArrayList(profile.photos), position))
    }
}
