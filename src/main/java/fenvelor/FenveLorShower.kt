/*
 * Shows or hides the pop-up for an event on the fragment's presenter. A null event only calls
 * dismiss. A non-null event calls dismiss, then looks for a host layout above the presenter's
 * anchor and builds a FenveLorView wired to the presenter's close and click callbacks. It then
 * shows that view in a slide-animated FenveLorSnackbar, which it stores on the presenter.
 */
package fenvelor

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.interactions.AdsRewardEvent
import com.evrevel.love.dating.meet.friends.events.pop.up.R
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorView
import com.google.android.material.snackbar.BaseTransientBottomBar

class FenveLorShower(
    private val fragment: FenveLorFragment
) {
    operator fun invoke(event: AdsRewardEvent?) {
        // Without a bound presenter the call does nothing, whatever the event.
        val presenter = fragment.binder ?: return
        if (event == null) {
            presenter.dismiss()
            return
        }

        presenter.dismiss()
        presenter.dismiss()

        // A missing anchor fails with IllegalArgumentException before any view is built.
        val defaultAnchorView = presenter.anchorView as View?
            ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        // Walks up from the anchor to a CoordinatorLayout, the content frame or the outermost FrameLayout.
        val appBarView = run {
            var currentView: View? = defaultAnchorView
            var result: ViewGroup? = null

            while (currentView != null) {
                if (currentView is CoordinatorLayout) {
                    result = currentView
                    break
                }

                // A FrameLayout other than the content frame is only a fallback, and the walk
                // keeps climbing. For example, with an anchor inside FrameLayout A inside
                // FrameLayout B and no CoordinatorLayout, the result ends as B.
                if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        result = currentView
                        break
                    } else {
                        result = currentView
                    }
                }
                currentView = currentView.parent as? View
            }
            // Reached only when no FrameLayout or CoordinatorLayout lies on the path from the
            // anchor to the root.
            result ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        val content = FenveLorView(appBarView.context).apply {
            setItem(event)
            val onCloseAction = presenter.onCloseAction
            // Swipe and the close button both call the presenter's close action, with true marking
            // a swipe.
            setOnSwipeListener { onCloseAction(event, true) }
            setOnItemClickAction(presenter.onItemClickAction)
            setOnCloseClickAction { onCloseAction(event, false) }
        }
        val snackbar = FenveLorSnackbar(
            appBarView.context, appBarView,
            content, content
        )
        val snackbarLayout = snackbar.view
        // The bar's own background and padding are cleared, so only the FenveLorView content
        // shows.
        snackbarLayout.setBackgroundColor(
            ContextCompat.getColor(snackbarLayout.context, R.color.transparent)
        )
        snackbarLayout.setPadding(0, 0, 0, 0)
        // Posted, so animateIn runs on a later pass of the view's message queue, after show()
        // below has returned.
        snackbarLayout.post { presenter.animateIn(snackbarLayout, defaultAnchorView) }
        presenter.snackbar = snackbar
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
        snackbar.setDuration(presenter.duration)
        snackbar.show()
    }
}
