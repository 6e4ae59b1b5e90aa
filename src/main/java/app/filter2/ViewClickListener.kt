/*
 * Handles both dialog buttons and picks the action by kind; the save path runs in a view-model
 * coroutine.
 */
package app.filter2

import android.view.View
import app.flow.launchSafely
import either.getOrThrow

class ViewClickListener(
    val fragment: FilterFragment,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val f = fragment
        when (kind) {
            // Continue: store the edited filter, publish it and close the screen.
            0 -> {
                val viewModel: FilterViewModel = f.viewModel
                val currentFilter = viewModel.currentFilter
                // With no filter loaded, the click does nothing and the dialog stays open.
                if (currentFilter != null) {
                    viewModel.launchSafely {
                        // If the save fails, getOrThrow ends the block before anything is
                        // published or closed.
                        viewModel.setFilterUseCase(currentFilter).getOrThrow()
                        viewModel.filterRequests.emit(currentFilter)
                        viewModel.closeEvents.emit(Unit)
                    }
                }
            }

            // Cancel: close the screen without saving.
            else -> {
                // tryEmit never suspends, so it can run in a plain click handler; its result is
                // ignored.
                f.viewModel.closeEvents.tryEmit(Unit)
            }
        }
    }
}
