/*
 * Turns a click on any view into a call of the action with the item held by the given
 * FenveLorView, read when the click happens rather than when the handler is built.
 */
package fenvelor

import android.view.View
import app.interactions.AdsRewardEvent
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorView

class FenveLorClickHandler(
    private val action: (AdsRewardEvent?) -> Unit,
    private val view: FenveLorView,
    private val type: Int
) : Function1<View, Unit> {
    override fun invoke(clickedView: View) {
        when (type) {
            0 -> action(view.item)
            else -> action(view.item)
        }
    }
}
