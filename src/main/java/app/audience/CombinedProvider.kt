package app.audience

import ads.AdsInterstitialManager
import adsbanner.AdsBannerManager
import app.events.EventListener
import app.settings.ConfigRepository
import app.zenberel.InstallReferrerSignIn
import app.zenberel.ZenbeRelController
import install.InstallInfo
import javax.inject.Provider
import profile.MyProfileManager

/**
 * Builds a use case from three of the component's providers: kind 7 the ads switch that follows
 * the profile's premium flag, kind 8 the sign-in from the install referrer.
 */
class CombinedProvider(
    private val first: Provider<Any>,
    private val second: Provider<Any>,
    private val third: Provider<Any>,
    private val kind: Int,
) : Provider<Any> {

    override fun get(): Any = when (kind) {
        7 -> ZenbeRelController(
            first.get() as MyProfileManager,
            second.get() as AdsBannerManager,
            third.get() as AdsInterstitialManager,
        )
        else -> InstallReferrerSignIn(
            first.get() as InstallInfo,
            second.get() as EventListener,
            third.get() as ConfigRepository,
        )
    }
}
