package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.presentation.flow.AppReturnCollector
import app.presentation.flow.MainViewModel
import kotlinx.coroutines.launch

/**
 * Follows the whole process: when the app comes back to the foreground after it was stopped, the
 * main view model runs the "app_return" interstitial. The first start is not a return.
 */
class ProcessObserver(private val viewModel: MainViewModel, private val kind: Int) : DefaultLifecycleObserver {

    private var wasStopped = false

    override fun onStart(owner: LifecycleOwner) {
        if (wasStopped) {
            viewModel.viewModelScope.launch { AppReturnCollector(viewModel).collect() }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        wasStopped = true
    }
}
