package addcredits2

import kotlinx.coroutines.CoroutineScope

// Collects purchase updates from the billing manager.
class BalanceCollectLambda(private val vm: OffersPresenter) {

    /**
     * Every purchase update triggers refresh(true). Suspends while the collection runs.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.billingManager.getPurchaseUpdates()
            .collect { vm.refresh(true) }
    }
}
