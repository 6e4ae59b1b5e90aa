package app.di

import app.filter3.Filter
import filter.FilterSettings
import app.zenlevel.BrivoFenViewModel
import app.zenlevel.ProgressHitCoroutine
import app.search.ui.LoadUsersCoroutine as SearchPageFlow
import app.search.ui.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll

// Transform body shared by several flows; mode selects which one runs.
// The app's part of the given ChatFlowLambda.kt, which stays out of the build: its mode 2 (the tabs'
// dot states) needs classes that no file holds, and nothing builds that mode.
public class ChatFlowLambda(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val mode: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * The mode decides how first, second and value are cast, so a mismatched pairing throws
     * ClassCastException.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                val repository = first as ChatRepository
                collector.emitAll(repository.local.observeChat(second as String))
            }
            1 -> {
                // value arrives as a Number and is narrowed to Int.
                val index = (value as Number).toInt()
                val viewModel = first as SearchViewModel
                collector.emitAll(channelFlow { SearchPageFlow(second as FilterSettings, index, viewModel)(this) })
            }
            else -> {
                val index = (value as Number).toInt()
                val viewModel = first as BrivoFenViewModel
                collector.emitAll(channelFlow { ProgressHitCoroutine(second as Filter, index, viewModel)(this) })
            }
        }
    }
}
