package chat.ui

import utils.unwrap

class ChatInitLambda(
    private val viewModel: ChatViewModel
) {
    /**
     * Loads the interlocutor's profile (the chat id is the interlocutor's public id); a failure
     * throws.
     */
    suspend operator fun invoke(): Any {
        return viewModel.getInterlocutorProfileUseCase(viewModel.id).unwrap()
    }
}
