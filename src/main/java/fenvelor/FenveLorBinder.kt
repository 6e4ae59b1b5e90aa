package fenvelor

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.interactions.AdsRewardEvent
import com.google.android.material.snackbar.Snackbar

/**
 * What the events pop-up needs of its screen while it shows an event (FenveLorShower): the view it
 * is anchored to, what a click on the event and its closing do, and the bar showing now.
 */
class FenveLorBinder(
    val anchorView: View?,
    val onItemClickAction: (AdsRewardEvent) -> Unit,
    val onCloseAction: (AdsRewardEvent, Boolean) -> Unit
) {
    var snackbar: FenveLorSnackbar? = null

    /** The bar stays until the view model closes the event (after five seconds, or by the user). */
    val duration: Int = Snackbar.LENGTH_INDEFINITE

    fun dismiss() {
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Fades the bar in over the anchor while the bar's own slide brings it up; the anchor only
     * decides where the bar shows.
     */
    @Suppress("UNUSED_PARAMETER")
    fun animateIn(view: View, anchor: View) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = ANIMATION_DURATION
        }.start()
    }

    private companion object {
        const val ANIMATION_DURATION = 250L
    }
}
