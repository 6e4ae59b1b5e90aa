/*
 * Maps each credits value emitted by CreditsManager's observed stream to a GettingCredits, one
 * output per upstream emission.
 */
package app.offers2

import app.credits.CreditsManager
import app.usecase.EmptyParams
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveCreditsUseCase(
    private val creditsManager: CreditsManager,
) : FlowUseCase<EmptyParams, GettingCredits>() {

    override fun createFlow(params: EmptyParams): Flow<GettingCredits> =
        creditsManager.observeCredits(false).map { credits -> GettingCredits(credits) }
}
