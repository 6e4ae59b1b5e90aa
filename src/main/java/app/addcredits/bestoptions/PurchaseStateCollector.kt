/*
 * Builds the screen's three offers from the coin pack set, optionally after a one-second pause. It
 * picks a subtitle from the ads-off and first-purchase flags and emits the result to packData.
 */
package app.addcredits.bestoptions

import app.error.UnexpectedError
import app.usecase.NoParams
import com.evrevel.love.dating.meet.friends.R as AppR
import either.asEndOrDefault
import utils.unwrap
import kotlinx.coroutines.delay

internal class PurchaseStateCollector(
    private val viewModel: PurchaseViewModel,
    private val skipDelay: Boolean,
) {
    suspend fun collect() {
        val paramsResult = viewModel.getCoinsPackSetUseCase(NoParams)
        val paramsList = paramsResult.unwrap()
        // Indexes 0 to 2 require the list to hold at least three packs.
        val specialPack = paramsList[0]
        val popularPack = paramsList[1]
        val bestValuePack = paramsList[2]
        if (!skipDelay) {
            delay(1_000L)
        }
        val specialOffer = viewModel.createSpecialOffer(specialPack)
        val popularOffer = viewModel.createPurchaseOptionAlt(popularPack)
        val bestValueOffer = viewModel.createPurchaseOption(bestValuePack)
        val isDisableAds = viewModel.isPurchaseDisableAdsUseCase(NoParams).asEndOrDefault(false)
        viewModel.packData.emit(
            Data(
                pack = Pack(specialOffer, popularOffer, bestValueOffer),
                subTitleRestId = if (isDisableAds) {
                    val isDisableAdsPurchased = viewModel.settingsManager.preferences.getBoolean("first_purchase_done", false)
                    if (isDisableAdsPurchased) {
                        AppR.string.purchase_ads_off_title
                    } else {
                        AppR.string.first_purchase_title
                    }
                } else {
                    AppR.string.purchase_ads_off_title
                }
            )
        )
        // This check runs after the emit, so an all-null pack is still published before the error
        // is thrown.
        if (specialOffer == null && popularOffer == null && bestValueOffer == null) {
            throw UnexpectedError()
        }
    }
}
