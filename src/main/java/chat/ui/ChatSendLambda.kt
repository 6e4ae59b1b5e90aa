package chat.ui

import utils.unwrap

class ChatSendLambda(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        viewModel.deleteChatUseCase(viewModel.id).unwrap()
        // The opener's result key gets the result only when it is set; the chat is always left.
        val resultKey = viewModel.chatSource
        if (!resultKey.isNullOrEmpty()) {
            viewModel.router.sendResult(resultKey, Unit)
        }
        viewModel.router.pop(viewModel.tag)
    }
}
