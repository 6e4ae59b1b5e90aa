package app.addcredits.bestoptions

private class PurchaseFlowWatcher(
    private val viewModel: PurchaseViewModel,
) {
    suspend fun watch() {
        // The returned result is discarded, so this method never checks it.
        executeOn(viewModel.setAdsOffUseCase, DispatcherHolder)
    }
}
