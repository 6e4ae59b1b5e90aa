package app.profile.preview

import androidx.core.os.BundleCompat
import app.init.InstallJob
import app.injection.Handler
import app.injection.HandlerFactoryHolder
import app.injection.MyProfileDependencies
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import javax.inject.Provider
import router.parcel.RouterFlowTags

/**
 * The preview's graph over the app's dependencies: the router, the analytics events and the flow
 * that the preview was opened in (the app's), and the profile that the screen was opened with
 * (its "data" argument).
 */
class DaggerProfilePreviewComponent private constructor(private val dependencies: MyProfileDependencies) {

    fun inject(fragment: ProfilePreviewFragment) {
        val locator: InstallJob = Triple(
            Provider { dependencies.router() },
            Provider { dependencies.eventListener() },
            Provider { RouterFlowTags.appFlow },
        )
        val data = BundleCompat.getParcelable(fragment.requireArguments(), ARG_DATA, ProfileData::class.java)
        fragment.viewModelFactory = ProfilePreviewViewModelFactory(HandlerFactoryHolder(Handler(locator)), checkNotNull(data))
    }

    class Factory {
        fun create(dependencies: MyProfileDependencies) = DaggerProfilePreviewComponent(dependencies)
    }

    companion object {
        /** The argument that holds the previewed profile. */
        const val ARG_DATA = "data"

        @JvmStatic
        fun factory() = Factory()
    }
}
