package chat.ui

import app.chat3.ChatViewModel
import util.AppUtils
import app.usecase.execute

class ChatSendLambda(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        val apiResult = viewModel.deleteChatUseCase.execute(viewModel.chatId)
        AppUtils.handleResponse(apiResult)
        // The source is opened only when it is set; navigation to flowTag always follows.
        if (!viewModel.source.isNullOrEmpty()) {
            AppUtils.openSource(viewModel.router, viewModel.source)
        }
        viewModel.router.navigate(viewModel.flowTag)
    }
}
