package app.profile.user

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di3.ServiceFactory
import app.flow3.Scheduler
import app.interstitial.InterstitialCounter
import app.profile.api.ProfileApi
import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider
import org.chromium.net.b_2

/** What the profile screen's component is built from: the app component, which gives its members. */
typealias UserProfileComponentProvider = AppComponent

/** A screen that shows another user's profile; its view model comes from the screen's navigation arguments. */
interface ProfileScreen

/** Builds another user's profile view model from the screen's navigation arguments. */
class ProfilePresenter(private val create: (Bundle) -> UserProfileViewModel) {

    fun factory(args: Bundle): ViewModelProvider.Factory = viewModelFactory {
        initializer { create(args) }
    }
}

/**
 * The screen's view model, built by its presenter from the fragment's arguments; the presenter is
 * injected on attach, so the view model must not be read before.
 */
inline fun <reified VM : ViewModel> UserProfileFragment.viewModelNavArgs(): Lazy<VM> =
    viewModels<VM> { presenter.factory(requireArguments()) }

/**
 * The profile screen's graph: it builds the screen's view model from the app component's router,
 * events, user properties, remote settings, interstitial ads and the server's profile calls.
 * Arguments: "id" (required), "name", "liked" and "result_key", under which a block goes back.
 */
class DaggerUserProfileComponent private constructor(private val component: UserProfileComponentProvider) {

    fun inject(fragment: UserProfileFragment) {
        val impl = component as AppComponentImpl
        val screens = ProfileScreens()
        val profileSource = b_2(impl.retrofit().create(ProfileApi::class.java))
        fragment.screens = screens
        fragment.presenter = ProfilePresenter { args ->
            UserProfileViewModel(
                impl.router(),
                impl.eventListener(),
                checkNotNull(args.getString("id")),
                args.getString("name"),
                args.getBoolean("liked"),
                SetLikeUseCase(profileSource),
                GetProfileUseCase(profileSource, impl.photoUrlBuilder()),
                impl.userPropertiesManager(),
                ServiceFactory(Provider<Any> { component }, 14).get() as Scheduler,
                InterstitialCounter(impl.configManager(), impl.adsInterstitialManager()),
                screens,
            ).apply { resultKey = args.getString("result_key") }
        }
    }

    class Factory {
        fun create(component: UserProfileComponentProvider): DaggerUserProfileComponent =
            DaggerUserProfileComponent(component)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
