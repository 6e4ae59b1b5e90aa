/*
 * Provides one suspend transform body that chooses among four behaviours by mode and casts first
 * and second differently in each. So each instance must be built with a mode that matches the
 * types of its arguments. Mode 0 emits the local chat stream for the ID in second. Modes 1 and any
 * other value run a page or progress coroutine in a channelFlow, using the incoming value as an
 * index. Mode 2 chooses a tab-state stream from a Boolean value and a FeatureMode.
 */
package app.di

import app.config.FeatureMode
import app.filter3.Filter
import filter.FilterSettings
import app.home.tasks.IndexedFlow
import app.flow.TabFlagsCombiner
import app.home.tasks.TabShownUseCase
import app.zenlevel.BrivoFenViewModel
import app.zenlevel.ProgressHitCoroutine
import app.mapping.MappingFlow
import app.operators.TransformedFlow
import app.search.ui.LoadUsersCoroutine as SearchPageFlow
import app.search.ui.SearchViewModel
import app.tabs.TabDefaultState
import app.tabs.TabHiddenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

// Transform body shared by several flows; mode selects which one runs.
public class ChatFlowLambda(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val mode: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Each call emits everything from the chosen flow before it returns, so an upstream transform
     * waits until that flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                val repository = first as ChatRepository
                collector.emitAll(repository.local.observeChat(second as String))
            }
            1 -> {
                // The value must be a Number, and toInt truncates it, so 2.7 becomes index 2.
                val index = (value as Number).toInt()
                val viewModel = first as SearchViewModel
                collector.emitAll(channelFlow { SearchPageFlow(second as FilterSettings, index, viewModel)(this) })
            }
            2 -> {
                // When value is false, the stream is a single TabHiddenState whatever the feature
                // mode is.
                val source: Flow<Any?> = if (!(value as Boolean)) {
                    flowOf(TabHiddenState)
                } else {
                    val useCase = second as TabShownUseCase
                    // The choice is made on ordinal: 1 follows a stored flag, 3 combines three
                    // gender flows, and every other ordinal gets TabDefaultState.
                    when ((first as FeatureMode).ordinal) {
                        1 -> {
                            val flag = useCase.preferences.store.observeFlag(false)
                            // flowOn moves the flag mapping chain onto Dispatchers.Default, while
                            // the collector stays in its own context.
                            IndexedFlow(MappingFlow(TransformedFlow(flag, 3), 29), 0).flowOn(Dispatchers.Default)
                        }
                        3 -> {
                            val gender = useCase.filterGender
                            combine(
                                gender.selectionFlow(),
                                gender.preferenceFlow(),
                                gender.visibilityFlow(),
                                TabFlagsCombiner(4, null)
                            )
                        }
                        else -> flowOf(TabDefaultState)
                    }
                }
                collector.emitAll(source)
            }
            else -> {
                val index = (value as Number).toInt()
                val viewModel = first as BrivoFenViewModel
                collector.emitAll(channelFlow { ProgressHitCoroutine(second as Filter, index, viewModel)(this) })
            }
        }
    }
}
