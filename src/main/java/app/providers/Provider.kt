/*
 * Implements a Dagger factory that turns seven untyped providers into one of three my-profile view
 * models, selected by the kind fixed at construction. Each get() reads every provider once, in
 * positional order, and casts its value to the matching constructor parameter. The providers must
 * therefore be wired in the same order as the chosen view model's parameters. A provider of the
 * wrong type fails with a ClassCastException only when get() runs, not when the factory is built.
 */
package app.providers

import ads.AdsInterstitialManager
import app.data.flow.CoinsBuyScreenConfigUseCase
import app.data.flow.MyProfileFlowUseCase
import app.data.flow.PhotoUploader
import app.data.flow.ProfileFileUploadUseCase
import app.data.flow.ProfileImageSyncUseCase
import app.data.flow.ProfileRefreshUseCase
import app.data.flow.SessionRefreshUseCase
import app.data.flow.UserActivitiesUseCase
import app.data.flow.UserPropertiesSyncUseCase
import app.events.EventListener
import app.flow2.SettingsCollector
import app.myprofile.photos.MyProfilePhotosViewModel
import app.myprofile.quickaction.MyProfileScreensProvider
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import router.parcel.Router

/**
 * Builds one of the my-profile view models, chosen by kind, from seven providers whose values are
 * cast to its constructor's parameters in order: 1 the account screen's, 2 the photos screen's,
 * 3 the my-profile tab's. A new view model on every get().
 */
class Provider(
    private val first: javax.inject.Provider<*>,
    private val second: javax.inject.Provider<*>,
    private val third: javax.inject.Provider<*>,
    private val fourth: javax.inject.Provider<*>,
    private val fifth: javax.inject.Provider<*>,
    private val sixth: javax.inject.Provider<*>,
    private val seventh: javax.inject.Provider<*>,
    private val kind: Int,
) : dagger.internal.Factory<Any> {

    /**
     * The constructor does not check kind, so a kind such as 0 only surfaces here, on the first
     * get().
     */
    override fun get(): Any = when (kind) {
        // Kinds 1 and 3 build two different classes that share the simple name MyProfileViewModel,
        // which is why both are written with their package prefix.
        1 -> myprofile.MyProfileViewModel(
            first.get() as Router,
            second.get() as EventListener,
            third.get() as SessionRefreshUseCase,
            fourth.get() as SettingsCollector,
            fifth.get() as ProfileRefreshUseCase,
            sixth.get() as AdsInterstitialManager,
            seventh.get() as MyProfileScreensProvider,
        )
        // MyProfileScreensProvider sits at a different position for each kind: seventh for kinds 1
        // and 2, fifth for kind 3.
        2 -> MyProfilePhotosViewModel(
            first.get() as Router,
            second.get() as EventListener,
            third.get() as ProfileFileUploadUseCase,
            fourth.get() as PhotoUploader,
            fifth.get() as ProfileImageSyncUseCase,
            sixth.get() as UserPropertiesSyncUseCase,
            seventh.get() as MyProfileScreensProvider,
        )
        // For this kind the third provider must yield a FlowTag, not a use case.
        3 -> my.profile.screen.MyProfileViewModel(
            first.get() as Router,
            second.get() as EventListener,
            third.get() as FlowTag,
            fourth.get() as MyProfileFlowUseCase,
            fifth.get() as MyProfileScreensProvider,
            sixth.get() as CoinsBuyScreenConfigUseCase,
            seventh.get() as UserActivitiesUseCase,
        )
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}
