package app.offers2

import app.flow2.UseCase
import app.usecase.EmptyParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveCreditsUseCase(
    private val creditsManager: CreditsManager,
) : UseCase<EmptyParams, GettingCredits>() {

    /**
     * Each credits state emission becomes one GettingCredits item.
     */
    override fun createFlow(parameters: EmptyParams): Flow<GettingCredits> =
        creditsManager.creditsState.observe(EmptyParams).map { credits -> GettingCredits(credits) }
}
