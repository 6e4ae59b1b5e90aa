/*
 * Suspending callback that saves each received integer into the repository's target store.
 */
package flows

import app.analytics.AnalyticsRepository

internal class FlowEmitCountLambda(private val source: AnalyticsRepository) : suspend (Int) -> Unit {
    override suspend operator fun invoke(it: Int) {
        (source.targetStore as IntStore).save(it)
    }
}
