package app.tracker.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Hands each new tracker log line to the log tab's view model, one line each. */
class LogListener(private val viewModel: LogViewModel) : debug.LogListener {
    override fun writeLogEntry(line: String) {
        viewModel.viewModelScope.launch { EmitLogMessageCoroutine(viewModel, line + "\n")() }
    }
}
