package navigation

import addcredits2.AddCreditsFragment
import app.addcredits.bestoptions.BestOptionsFragment
import app.config.PackageType
import app.navigation2.Screen
import chatmedia.ChatMediaOptions

/** The screens the add-credits dialog opens, picked by kind. */
object RouterCommands {

    /**
     * Kind 2 is the add-credits screen that the remote config's coins_buy_screen id selects: the
     * list of every offer, or one of the best-options screens. key names the screen as in
     * createScreen; without one it is the variant's name.
     */
    fun createScreen(kind: Int, key: String?, screenId: Long): Screen = when (kind) {
        2 -> {
            val variant = ChatMediaOptions.of(screenId)
            if (variant == ChatMediaOptions.AllOffers) {
                createScreen(key ?: "all_offers") { AddCreditsFragment.newInstance(PackageType.entries) }
            } else {
                createScreen(key ?: "best_options") { BestOptionsFragment.newInstance(variant) }
            }
        }
        else -> throw IllegalArgumentException("No screen of kind $kind")
    }
}
