/*
 * Runs the view model's BrivoFen use case for a filter and position inside a producer scope, then
 * sends the data taken from the response downstream. If the scope is no longer active, the request
 * is skipped.
 */
package app.zenlevel

import app.filter3.Filter
import app.brivofen.Params
import either.ApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import util.AppUtils

class ProgressHitCoroutine(
    private val source: Filter,
    private val position: Int,
    private val owner: BrivoFenViewModel,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        val filter = Params(source, position)
        if (!scope.isActive) return
        val response: ApiResponse<*, *> =
            owner.getBrivoFenUseCase(filter)
        val data = AppUtils.dataOrNull(response)
        scope.send(data)
    }
}
