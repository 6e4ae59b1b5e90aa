package ui

import androidx.fragment.app.Fragment
import banner.BannerAdController
import com.evrevel.love.dating.meet.friends.presentation.AppActivity

/**
 * Shows or hides the activity's banner for the screen with [screenId] (0: no banner). Nothing
 * happens when the activity does not hold the banner.
 */
fun Fragment.showBannerAd(screenId: Int) {
    val host = activity as? ChatType ?: return
    ((host as AppActivity).adsBannerManager as BannerAdController).show(screenId)
}
