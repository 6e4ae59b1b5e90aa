/*
 * Supplies the fragment's zero-argument callbacks, again chosen by an integer case. Case 1 builds
 * the ConfiguredViewModelFactory from the fragment's arguments and chatController, and it is the
 * only case returning something other than Unit. The other cases launch ChatReloadLambda, show the
 * photo picker, or signal actionChannel.
 */
package chat.ui

import app.photopicker.PhotoPickerFragment
import app.viewmodel2.ConfiguredViewModelFactory

class ChatFactoryHandler(
    private val fragment: ChatFragment,
    private val case: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.case) {
            0 -> {
                this.fragment.viewModel.launchScoped(
                    block = ChatReloadLambda(this.fragment.viewModel)
                )
            }
            1 -> {
                // requireArguments throws when the fragment has no arguments. "id" and "source"
                // are mandatory below, while "result_key" may stay null and is passed through as
                // is.
                val chatId = this.fragment.requireArguments().getString("id")
                val source = this.fragment.requireArguments().getString("source")
                val resultKey = this.fragment.requireArguments().getString("result_key")
                val viewModelFactory = this.fragment.chatController
                if (chatId == null) {
                    throw IllegalStateException("Required value was null.".toString())
                }
                if (source == null) {
                    throw IllegalStateException("Required value was null.".toString())
                }
                return ConfiguredViewModelFactory(
                    this.fragment,
                    viewModelFactory,
                    chatId,
                    source,
                    resultKey
                )
            }
            2 -> {
                // showNow adds the picker synchronously, so it is in childFragmentManager under
                // this tag as soon as the call returns.
                PhotoPickerFragment().showNow(
                    this.fragment.childFragmentManager,
                    "photo_picker"
                )
            }
            else -> {
                // trySend does not suspend, and if the channel cannot take the value, the signal
                // is lost.
                this.fragment.viewModel.actionChannel.trySend(Unit)
            }
        }
        return Unit
    }
}
