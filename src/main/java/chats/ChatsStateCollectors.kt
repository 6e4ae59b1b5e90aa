package chats

import androidx.core.view.isVisible
import app.chat.model.ChatItem
import app.home.HomeFragment
import databinding.FragmentChatsBinding
import kotlinx.coroutines.flow.FlowCollector

/** The chats that the list shows: all of them, or only the favourites while the switch is on. */
class ChatsStateCombiner : suspend (List<ChatItem>, Boolean) -> List<ChatItem> {
    override suspend fun invoke(chats: List<ChatItem>, favouritesOnly: Boolean): List<ChatItem> =
        if (favouritesOnly) chats.filter { it.favourite } else chats
}

/** Each loaded chats list (null when the load failed) becomes the view model's list; loading ends. */
class ChatsLoadingCollector(private val viewModel: ChatsViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(chats: Any?) {
        @Suppress("UNCHECKED_CAST")
        viewModel.chatsState.value = chats as List<ChatItem>? ?: emptyList()
        viewModel.loadingState.value = false
    }
}

/** A failed load shows its error and ends loading; nothing more is emitted. */
class ChatsLoadingHandler(private val viewModel: ChatsViewModel) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        viewModel.loadingState.value = false
        viewModel.currentState.value = error
    }
}

/** The favourites switch follows the view model's state. */
class ProgressStateCollector(private val binding: FragmentChatsBinding) : suspend (Boolean) -> Unit {
    override suspend fun invoke(favouritesOnly: Boolean) {
        if (binding.switchFilter.isChecked != favouritesOnly) {
            binding.switchFilter.isChecked = favouritesOnly
        }
    }
}

/**
 * The number of chats the list shows: with none (no favourites while the switch is on) the list
 * hides.
 */
class ChatsListCollector(private val binding: FragmentChatsBinding, private val fragment: ChatsFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(count: Any?) {
        binding.rvList.isVisible = (count as Int) > 0
    }
}

/** The chats that the list shows go to its adapter. */
class ChatsStateCollector(private val fragment: ChatsFragment) : suspend (List<ChatItem>) -> Unit {
    override suspend fun invoke(chats: List<ChatItem>) {
        fragment.chatsAdapter.value.submitList(chats)
    }
}

/** "Start chatting" on the empty list: the home screen that holds the list switches to its search tab. */
class ChatEventsCollector(private val fragment: ChatsFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        generateSequence(fragment.parentFragment) { it.parentFragment }
            .filterIsInstance<HomeFragment>()
            .firstOrNull()
            ?.getHomeViewModel()
            ?.selectSearchTab()
    }
}
