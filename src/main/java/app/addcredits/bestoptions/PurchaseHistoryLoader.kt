package app.addcredits.bestoptions

private class PurchaseHistoryLoader(
    private val viewModel: PurchaseViewModel,
) {
    suspend fun load() {
        // If the lookup fails, history still opens, with an empty pack list.
        val coinsPackSet = executeOn(viewModel.getCoinsPackSetUseCase, DispatcherHolder).getOrDefault(emptyList())
        viewModel.analytics.logEventWithParams(AnalyticsEvents.PURCHASE_HISTORY_OPENED, null)
        viewModel.router.navigate(PurchaseHistoryScreen.create(1, coinsPackSet, 0L))
    }
}
