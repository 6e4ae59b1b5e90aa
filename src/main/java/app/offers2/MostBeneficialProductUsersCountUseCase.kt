package app.offers2

import app.flow2.UseCase
import app.usecase.EmptyParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MostBeneficialProductUsersCountUseCase(
    val billingManager: BillingManager,
    val setMostBeneficialProductUsersCountUseCase: SetMostBeneficialProductUsersCountUseCase,
) : UseCase<EmptyParams, Map<MostBeneficialProduct, Long>>() {

    /**
     * Emits one map per collection, and catch swallows every error, so a failure ends the flow
     * without emitting.
     */
    override fun createFlow(parameters: EmptyParams): Flow<Map<MostBeneficialProduct, Long>> {
        return flow { MostBeneficialProductUsersCountCollector(this@MostBeneficialProductUsersCountUseCase).emitUsersCount(this) }
            .catch { }
    }
}
