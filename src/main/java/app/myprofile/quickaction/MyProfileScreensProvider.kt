package app.myprofile.quickaction

import addcredits2.AddCreditsFragment
import app.addcredits.bestoptions.BestOptionsFragment
import app.chat.dialog.WelcomeFragment
import app.navigation2.Screen
import app.offers2.CoinPacksProvider
import app.usecase.NoParams
import chatmedia.ChatMediaOptions
import either.asEndOrDefault
import router.parcel.NavigationRequest

/**
 * The screens that the profile opens: the add-credits screen variant that the remote config's
 * coins_buy_screen id selects, and the start screen that logout and account deletion go back to.
 */
class MyProfileScreensProvider(
    private val coinPacksProvider: CoinPacksProvider,
) {

    /**
     * The list of all offers, with the remote config's pack set (empty when it cannot be read), or
     * one of the best-options screens.
     */
    suspend fun addCreditsScreen(screenId: Long): Screen {
        val variant = ChatMediaOptions.of(screenId)
        if (variant == ChatMediaOptions.AllOffers) {
            val packs = coinPacksProvider(NoParams).asEndOrDefault(emptyList())
            return NavigationRequest("all_offers") { AddCreditsFragment.newInstance(packs) }
        }
        return NavigationRequest("best_options") { BestOptionsFragment.newInstance(variant) }
    }

    /** The welcome screen, where a signed-out user starts. */
    fun startScreen(): Screen = NavigationRequest("welcome") { WelcomeFragment() }
}
