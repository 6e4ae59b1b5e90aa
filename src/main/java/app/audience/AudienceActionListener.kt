/*
 * Runs one of several click or change callbacks through a single function object, chosen by kind,
 * with the target and argument fixed when it is built. Most kinds cast target and arg and forward
 * arg, or a field of it, to a listener on the target. Only kind 5 reads the invoke argument p1.
 * Kind 0 is the audience screen's apply button. Any kind not matched, including negative values,
 * runs the credits purchase path.
 */
package app.audience

import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ItemViewAdapter
import app.addcredits.bestoptions.BestOptionsFragment
import app.addcredits.bestoptions.PaymentErrorHandler
import app.addcredits.bestoptions.PurchaseAction
import app.analytics.AnalyticsEvents
import app.flow.launchSafely
import databinding.HeaderBinding
import app.chat3.MessageAdapter
import chat.model2.PhotoItem
import app.credits2.BestCreditsPackageItem
import app.credits2.BillingItem
import app.credits2.CreditsListItem as CreditsItem
import app.list2.ListAdapter2
import app.interactions.AdsRewardEvent
import app.list.StringListAdapter
import app.menu.MenuItem2
import ui.adapter.PhotoAdapter
import app.safety.DataItem
import app.safety.QuestionItem
import app.ui.ItemViewHolder
import app.ui.dialog.ZoomState
import app.ui.list.ItemAdapter
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.ExpandedProfileView
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MinimizedProfileView
import com.evrevel.love.dating.meet.friends.debug.databinding.FragmentDebugFenlavikAudienceBinding
import com.evrevel.love.dating.meet.friends.ui.kit.cardimagesgallery.ImageViewerView

/**
 * A cast that does not match the kind throws ClassCastException when the listener fires, not when
 * it is built.
 */
class AudienceActionListener(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = (target as AudienceFragment).viewModel
                val binding = arg as FragmentDebugFenlavikAudienceBinding
                // Reads the field text at click time, so the value applied is whatever was typed
                // last, including an empty string.
                val audience = binding.inputField.text.toString()
                // When the tracker has no campaign the safe call skips the write, but the event
                // below is still emitted.
                viewModel.tracker.campaign?.audience = audience
                // tryEmit does not suspend; with the flow's one slot buffer and DROP_OLDEST it
                // never fails, and repeated clicks collapse into one pending event.
                viewModel.events.tryEmit(Unit)
            }
            1 -> (target as app.ui.PhotoAdapter).onItemClick.invoke(arg as MenuItem2)
            2 -> (target as Function2<Any?, Any?, Any?>).invoke(arg as AdsRewardEvent, false)
            3 -> Unit // A library's internals (ie.d, a runnable taken off its handler) merged in; the app never uses kind 3.
            4 -> (target as MessageAdapter).longClickListener.invoke(arg as PhotoItem)
            5 -> {
                val state = p1 as ZoomState
                val pager = (target as HeaderBinding).pager as ViewPager2
                val scale = state.scale
                val deltaY = state.totalDeltaY
                // Swiping between pages works only when the image is unzoomed and not dragged; for
                // example scale 2.0 or deltaY 15.0 turns paging off so the gesture moves the image
                // instead.
                pager.isUserInputEnabled = scale == 1.0f && deltaY == 0.0f
                (arg as ImageViewerView).onChangeDeltaYListener.invoke(deltaY)
            }
            6 -> {
                // If the view has no interlocutor the callback receives null rather than a list.
                val interlocutor = (arg as ExpandedProfileView).interlocutor
                (target as Function1<Any?, Any?>).invoke(interlocutor?.photos)
            }
            7 -> {
                val interlocutor = (arg as MinimizedProfileView).interlocutor
                (target as Function1<Any?, Any?>).invoke(interlocutor?.photos)
            }
            // onItemClick is nullable, so a click does nothing until a handler is set; the
            // position is read when the click happens.
            8 -> (target as StringListAdapter).onItemClick?.invoke((arg as ItemViewHolder).adapterPosition)
            9 -> {
                // A library's internals (qe.b_2/qe.c_2, an owner handed to its observer) merged in; the app never uses kind 9.
            }
            10 -> (target as ListAdapter2).clickListener.invoke((arg as DataItem).safety.id)
            11 -> (target as PhotoAdapter).clickListener.invoke(arg as Uri)
            // Kinds 12 and 13 do the same thing.
            12 -> (target as ItemAdapter).onItemClick.invoke(arg as CreditsItem)
            13 -> (target as ItemAdapter).onItemClick.invoke(arg as CreditsItem)
            14 -> (target as ItemViewAdapter).listener.invoke((arg as QuestionItem).question.id)
            else -> {
                val fragment = target as BestOptionsFragment
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                val item = arg as BestCreditsPackageItem
                val type = item.type
                val analyticsEvent = item.analyticsEvent
                val analytics = viewModel.analytics
                // The item's own event is logged before processing starts, with no parameters.
                analytics.logEventWithParams(analyticsEvent, null)
                // Processing is flagged before the purchase is launched, so the flag is already
                // set while the coroutine starts.
                viewModel.isProcessing.value = true
                val amount = Pair("coins_amount_choice", type.purchaseType)
                // For example a package whose type is popular logs is_popular as "yes", any other
                // logs "no".
                val popular = if (type.isPopular) "yes" else "no"
                val params = mapOf(amount, Pair("is_popular", popular))
                analytics.logEventWithParams(AnalyticsEvents.COINS_AMOUNT_CHOSEN, params)
                // Errors from the purchase block go to the payment error handler instead of
                // propagating from this click.
                viewModel.launchSafely(
                    onError = PaymentErrorHandler(viewModel, 0),
                    block = PurchaseAction(viewModel, type, activity, null),
                )
            }
        }
    }
}
