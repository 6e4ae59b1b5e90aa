/*
 * Reads the campaign name and the "gdpr_geography" flag, then emits them together as one AdsConfig
 * on the view model's configEvents flow.
 */
package app.presentation.flow

class GdprGeographyCollector(private val viewModel: MainViewModel) {
    suspend fun collect() {
        val userId = viewModel.tracker.getCampaignName()
        val gdprEnabled = viewModel.configManager.getBoolean("gdpr_geography")
        viewModel.configEvents.emit(
            AdsConfig(
                userId = userId,
                isConsentFlowEnabled = gdprEnabled
            )
        )
    }
}
