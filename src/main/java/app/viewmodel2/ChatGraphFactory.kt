package app.viewmodel2

import chat.ui.ChatViewModelProvider

/**
 * Holds the chat view model's dependency graph for ConfiguredViewModelFactory.
 */
class ChatGraphFactory(
    val graph: ChatViewModelProvider,
)
