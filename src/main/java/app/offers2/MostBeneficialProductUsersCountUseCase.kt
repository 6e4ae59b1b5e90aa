package app.offers2

import app.billing2.PurchaseManager
import app.usecase.EmptyParams
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MostBeneficialProductUsersCountUseCase(
    val billingManager: PurchaseManager,
    val setMostBeneficialProductUsersCountUseCase: BeneficialProductCacheWriter,
) : FlowUseCase<EmptyParams, Long>() {

    /**
     * Emits one count per collection, and catch swallows every error, so a failure ends the flow
     * without emitting.
     */
    override fun createFlow(params: EmptyParams): Flow<Long> {
        return flow { MostBeneficialProductUsersCountCollector(this@MostBeneficialProductUsersCountUseCase).emitUsersCount(this) }
            .catch { }
    }
}
