package chat.ui

import app.chat3.ChatViewModel
import util.AppUtils
import app.profile.ProfileSource
import app.usecase.execute

class ChatInitLambda(
    private val viewModel: ChatViewModel
) {
    /**
     * Loads the interlocutor profile from the default source and returns whatever handleResponse
     * yields.
     */
    suspend operator fun invoke(): Any {
        return AppUtils.handleResponse(
            viewModel.getInterlocutorProfileUseCase.execute(ProfileSource.DEFAULT)
        )
    }
}
