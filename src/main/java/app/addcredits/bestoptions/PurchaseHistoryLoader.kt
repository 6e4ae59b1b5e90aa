/*
 * Fetches the coin pack set, logs the other-coins click, then navigates to an all-offers screen
 * built from those packs.
 */
package app.addcredits.bestoptions

import addcredits2.AddCreditsFragment
import app.analytics.AnalyticsEvents
import app.usecase.NoParams
import either.asEndOrDefault
import router.parcel.NavigationRequest

internal class PurchaseHistoryLoader(
    private val viewModel: PurchaseViewModel,
) {
    suspend fun load() {
        // A failed lookup falls back to an empty list, so the screen still opens.
        val coinsPackSet = viewModel.getCoinsPackSetUseCase(NoParams).asEndOrDefault(emptyList())
        viewModel.analytics.logEventWithParams(AnalyticsEvents.COINS_OTHER_CLICKED, null)
        viewModel.router.navigate(NavigationRequest("all_offers") { AddCreditsFragment.newInstance(coinsPackSet) })
    }
}
