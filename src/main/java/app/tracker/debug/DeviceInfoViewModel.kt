/*
 * Keeps a text dump of the tracker's info map, one "key = value" line per entry, in the order
 * KeyComparator(6) gives. The text is built once on creation and rebuilt on every emission of the
 * global shared flow until viewModelScope is cancelled.
 */
package app.tracker.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.tracker.TrackerGlobals
import sorting.SortComparator as KeyComparator

class DeviceInfoViewModel : ViewModel() {
    val infoState = MutableStateFlow("")
    val infoFlow = infoState.asStateFlow()

    init {
        // Built before the collector starts, so infoFlow holds the current map even if the flow
        // never emits.
        buildInfoText()
        TrackerGlobals.flowHolder.flow.asSharedFlow().onEach {
            buildInfoText()
        }.launchIn(viewModelScope)
    }

    fun buildInfoText() {
        // Sorting into a copy leaves the source map untouched; every line ends in a newline, and
        // an empty map gives an empty string.
        val map = TrackerGlobals.flowHolder.infoMap.toSortedMap(KeyComparator(6))
        infoState.value = (buildString {
            for (entry in map.entries) {
                append(entry.key + " = " + entry.value + "\n")
            }
        })
    }
}
