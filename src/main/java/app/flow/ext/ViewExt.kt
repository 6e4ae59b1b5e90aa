package app.flow.ext

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import R.LifecycleFlowCollector
import R.ViewUtils
import kotlinx.coroutines.flow.Flow
import ui.setClickAction

/** Sets the click action, throttled when [withThrottling]. */
fun View.setThrottledClickListener(withThrottling: Boolean, action: (View) -> Unit) =
    setClickAction(withThrottling, action)

/** Collects the flow while [owner] is started, handing each value to [block]. */
fun <T> Flow<T>.spinFlow(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    LifecycleFlowCollector(owner, this, block)

/** Animates the bar from its current progress to [progress] over [duration] ms. */
fun ProgressBar.animateProgress(progress: Int, duration: Long) =
    ViewUtils.animateProgress(this, progress, duration)
