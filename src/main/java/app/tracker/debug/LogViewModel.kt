/*
 * Holds the tracker log for the log screen. logState starts as a copy of the messages already
 * logged, and logFlow relays single messages sent through logChannel. A LogListener built on this
 * view model is added to TrackerLog's listeners on creation and removed in onCleared, so the
 * global list stops holding it once the view model is cleared.
 */
package app.tracker.debug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tracker.TrackerLog

class LogViewModel : ViewModel() {
    val logState: StateFlow<List<String>>
    val logChannel: MutableSharedFlow<String>
    val logFlow: SharedFlow<String>
    val logListener: LogListener

    init {
        val state = MutableStateFlow<List<String>>(emptyList())
        logState = state.asStateFlow()
        logChannel = MutableSharedFlow()
        logFlow = logChannel.asSharedFlow()
        logListener = LogListener(this)
        // toList copies the messages, so later logging does not change this first value.
        state.value = (TrackerLog.messages.toList())
        TrackerLog.listeners.add(logListener)
    }

    override fun onCleared() {
        TrackerLog.listeners.remove(logListener)
    }
}
