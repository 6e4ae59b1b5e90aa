/*
 * Runs one of three prefetch jobs against a CreditsManager, chosen once by the kind fixed at
 * construction; execute casts its untyped params to the type that job expects.
 */
package app.prefetch

import app.credits.CreditsManager
import app.credits.creditsFlow
import kotlinx.coroutines.flow.firstOrNull
import app.usecase.UseCase
import kotlin.math.max

class PrefetchTask(
    private val source: CreditsManager,
    private val kind: Int,
) : UseCase<Any, Unit>(5) {

    override suspend fun execute(params: Any) {
        when (kind) {
            // A params value of the wrong type for this kind throws ClassCastException at the
            // cast.
            0 -> prefetchPages(params as Int)
            1 -> prefetchObject(params as ObjectParams)
            else -> prefetchValue(params as ValueParams)
        }
    }

    suspend fun prefetchPages(params: Int) {
        val currentPage = creditsFlow(source).firstOrNull() ?: 0
        // Steps back params pages, floored at zero: page 7 with params 3 saves 4, page 2 with
        // params 5 saves 0; an empty flow counts as page 0.
        val startFrom = max(0, currentPage - params)
        source.pageStore.save(startFrom)
    }

    internal suspend fun prefetchObject(params: ObjectParams) {
        source.objectStore.update(params.objectId, params.type)
        // Suspends until observeCredits emits once, after the store update.
        source.observeCredits(true).firstOrNull()
    }

    internal suspend fun prefetchValue(params: ValueParams) {
        source.updateValue(params.value, params.type)
    }
}
