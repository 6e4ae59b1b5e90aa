package callbacks

import app.flow.BaseViewModel
import app.image.removeFromFlowSet
import app.zenlevel.BrivoFenViewModel

/**
 * A result listener that hands a screen's result to a view model, chosen by [type]. Type 1: the
 * user of the card screen's current profile was blocked in the chat, so that profile leaves the
 * stack.
 */
class ViewModelCallback(private val viewModel: BaseViewModel, private val type: Int) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (type) {
            1 -> {
                val brivoFen = viewModel as BrivoFenViewModel
                brivoFen.profilesState.removeFromFlowSet(brivoFen.currentProfile)
            }
        }
    }
}
