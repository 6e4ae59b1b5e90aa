/*
 * Decides whether the special offer may be shown. The config flag must be on, the loaded chats
 * must reach a configured minimum, and any stored shown date must be far enough in the past.
 */
package app.offers

import chatlist.loadChats
import config.ConfigManager
import app.image.Duration
import app.image.getDate
import app.image.plusDuration
import app.chat.repository.ChatRepository
import app.prefs.StatsStore

import java.util.Date

class SpecialOfferChecker(
    val chatsManager: ChatRepository,
    val configManager: ConfigManager,
    val settingsManager: StatsStore,
) {
    suspend fun isSpecialOfferAvailable(): Boolean {
        if (!configManager.getBoolean("special_offer")) {
            return false
        }
        val minWaitingGirls = configManager.getLong("special_offer_min_waiting_girls").toInt()

        // Every loaded chat counts toward the minimum, and a minimum of 0 never fails this check.
        if (chatsManager.loadChats().size < minWaitingGirls) {
            return false
        }

        val shownDate = settingsManager.preferences.getDate("special_offer_shown_date")
        return if (shownDate != null) {
            // The offer is available again once the stored date plus Duration(5, 1) is now or
            // earlier.
            val offerIntervalEnded = shownDate.plusDuration(Duration(5, 1)) <= Date()
            offerIntervalEnded
        } else {
            true
        }
    }
}
