package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import R.LifecycleFlowCollector
import kotlinx.coroutines.flow.Flow
import ui.setClickAction

/** Sets the click action, throttled when [withThrottling]. */
fun View.setOnClickAction(withThrottling: Boolean, action: (View) -> Unit) =
    setClickAction(withThrottling, action)

/** Collects the flow while [owner] is started, handing each value to [block]. */
fun <T> Flow<T>.collectBy(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    LifecycleFlowCollector(owner, this, block)
