/*
 * Records when the special offer was shown by writing the current date under a fixed key in the
 * stats store's preferences. The params are ignored.
 */
package app.offers2

import app.image.putDate
import app.prefs.StatsStore
import app.usecase.DispatcherHolder
import java.util.Date
import app.usecase.UseCase

class SpecialOfferMarker(
        private val settingsManager: StatsStore,
) : UseCase<DispatcherHolder, Unit>(5) {

    override suspend fun execute(params: DispatcherHolder) {
        markShown()
    }

    private suspend fun markShown() {
        settingsManager.preferences.putDate(
                "special_offer_shown_date",
                Date()
        )
    }
}
