/*
 * Loads the debug config list once: it runs the view model's config use case with DispatcherHolder
 * and writes the result into the mutable config state. asEndOrDefault is passed emptyList() as the
 * fallback.
 */
package debugconfig

import kotlinx.coroutines.CoroutineScope
import app.usecase.DispatcherHolder
import either.asEndOrDefault
import app.usecase.execute

internal class ConfigCollector(private val viewModel: DebugConfigViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val configFlow = viewModel._configState
        configFlow.value = viewModel.getConfigUseCase.execute(DispatcherHolder).asEndOrDefault(emptyList())
    }
}
