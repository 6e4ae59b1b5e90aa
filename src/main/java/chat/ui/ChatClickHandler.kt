/*
 * Routes chat screen callbacks by an integer case fixed at construction, so one class serves as
 * many different listeners and flow collectors. Most cases act on the fragment's viewModel: they
 * launch a scoped block, navigate through its router with a screen built by chatScreensProvider,
 * or emit a non-suspending event. Case 8 instead releases the fragment's view-bound helpers, and
 * case 11 returns the adapter's date for a position. The caller must pass the argument type that
 * the chosen case casts to.
 */
package chat.ui

import android.net.Uri
import android.view.View
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import util.AppUtils
import app.analytics.AnalyticsEvents
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding
import chat.model2.ChatItem
import chat.model2.PhotoContent
import chat.model2.PhotoItem
import java.util.ArrayList

/**
 * Click handler lambdas for ChatFragment collectors and UI interactions.
 * Each case corresponds to a specific view callback or flow collector.
 */
class ChatClickHandler(
    private val fragment: ChatFragment,
    private val case: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Each branch first casts arg, so an argument of the wrong type throws before any side
        // effect. Every case except 11 returns Unit.
        when (this.case) {
            0 -> {
                val view = arg as View
                this.fragment.viewModel.launchScoped(
                    block = ChatStateReset(this.fragment.viewModel)
                )
            }
            1 -> {
                val view = arg as View
                this.fragment.viewModel.openFlow(true)
            }
            2 -> {
                // The nullable cast means a null list is ignored and nothing is navigated to.
                val list = arg as List<*>?
                if (list != null) {
                    // The list is copied into an ArrayList before being handed to
                    // chatScreensProvider.create.
                    AppUtils.navigate(
                        this.fragment.viewModel.router,
                        this.fragment.viewModel.chatScreensProvider.create(ArrayList(list))
                    )
                }
            }
            3 -> {
                val list = arg as List<*>?
                if (list != null) {
                    AppUtils.navigate(
                        this.fragment.viewModel.router,
                        this.fragment.viewModel.chatScreensProvider.create(ArrayList(list))
                    )
                }
            }
            4 -> {
                val view = arg as View
                this.fragment.viewModel.blockUser()
            }
            5 -> {
                val view = arg as View
                this.fragment.viewModel.blockUser()
            }
            6 -> {
                val item = arg as ChatItem
                this.fragment.viewModel.launchScoped(
                    block = DeleteMessageLambda(item, this.fragment.viewModel)
                )
            }
            7 -> {
                val item = arg as ChatItem
                this.fragment.viewModel.launchScoped(
                    block = MessageRetrier(item, this.fragment.viewModel)
                )
            }
            8 -> {
                val binding = arg as ChatBinding
                // Case 8 tears down view-bound pieces. After it, ChatDataObserver no longer
                // scrolls, the toolbar's collapse controller is destroyed and the input's saved key
                // listener is cleared.
                this.fragment.adapterObserver?.let { this.fragment.adapter.unregisterAdapterDataObserver(it) }
                // chatLayout may be null, so destroy is called only when it is present.
                val scrollHelper = this.fragment.chatLayout
                if (scrollHelper != null) {
                    scrollHelper.destroy()
                }
                this.fragment.defaultKeyListener = null
            }
            9 -> {
                val item = arg as PhotoItem
                this.fragment.viewModel.analytics.logEventWithParams(AnalyticsEvents.MSG_SENT_PHOTO_CLICKED, null)
                // The message text is parsed as a Uri and passed on as a string in a one-element
                // list, the same list form that cases 2 and 3 build.
                val uri = Uri.parse(item.message.text).toString()
                AppUtils.navigate(
                    this.fragment.viewModel.router,
                    this.fragment.viewModel.chatScreensProvider.create(arrayListOf(uri))
                )
            }
            10 -> {
                val content = arg as PhotoContent
                // Clicks on a received photo do nothing until the interlocutor profile is present.
                // Locked photos go through the unlock with ErrorHandler for its errors; others
                // open directly.
                val interlocutor = this.fragment.viewModel.interlocutorState.value as Profile?
                if (interlocutor != null) {
                    // The event is logged before the lock check, so both locked and unlocked photo
                    // clicks are counted.
                    this.fragment.viewModel.analytics.logEventWithParams(AnalyticsEvents.MSG_RECEIVED_PHOTO_CLICKED, null)
                    if (content.message.locked) {
                        this.fragment.viewModel.launchScoped(
                            onError = ErrorHandler(this.fragment.viewModel, false) as (Throwable) -> Unit,
                            block = PhotoUnlockLambda(
                                this.fragment.viewModel,
                                interlocutor,
                                content
                            )
                        )
                    } else {
                        val uri = Uri.parse(content.message.text).toString()
                        AppUtils.navigate(
                            this.fragment.viewModel.router,
                            this.fragment.viewModel.chatScreensProvider.create(arrayListOf(uri))
                        )
                    }
                }
            }
            11 -> {
                val position = arg as Int
                // This is the only branch with a value other than Unit: the adapter's date for the
                // given position.
                return this.fragment.adapter.getDateAt(position)
            }
            12 -> {
                val view = arg as View
                val messageText = this.fragment.viewModel.inputText.value
                // Empty or null input sends nothing, but whitespace is not trimmed, so an input of
                // " " (length 1) is still sent.
                if (messageText != null && messageText.isNotEmpty()) {
                    this.fragment.viewModel.launchScoped(
                        block = TextMessageSender(this.fragment.viewModel, messageText)
                    )
                }
            }
            13 -> {
                val view = arg as View
                // tryEmit does not suspend. If the channel cannot accept the event, it is dropped
                // and the result is ignored.
                this.fragment.viewModel.resendEvents.tryEmit(true)
            }
            14 -> {
                val view = arg as View
                // The same non-suspending tryEmit as case 13, here emitting 0 on newMessageEvents.
                this.fragment.viewModel.newMessageEvents.tryEmit(0)
            }
            else -> {
                // Any case outside 0 to 14 behaves like case 0, and still requires a View
                // argument.
                val view = arg as View
                this.fragment.viewModel.launchScoped(
                    block = ChatStateReset(this.fragment.viewModel)
                )
            }
        }
        return Unit
    }
}
