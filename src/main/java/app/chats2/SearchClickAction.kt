/*
 * Turns one click callback into a view-model call chosen by index: 0 reloads chats with true, 1
 * navigates back, 2 clears the selected chat, 3 opens the given chat, and any other index toggles
 * its favourite.
 */
package app.chats2

import android.view.View
import app.chat.model.ChatItem

// index selects which of the search screen's click actions this instance performs
class SearchClickAction(private val fragment: ChatsSearchFragment, private val index: Int) :
    Function1<Any?, Unit> {
    /**
     * The view model is read on each invocation rather than captured. The argument is cast to View
     * for indices 0 to 2 and to ChatItem otherwise, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        val vm = fragment.viewModel
        when (index) {
            0 -> {
                p1 as View
                with(vm) {
                    with(ChatsSearchFragment.Companion) {
                        loadChats(true)
                    }
                }
            }
            1 -> {
                p1 as View
                with(vm) {
                    with(ChatsSearchFragment.Companion) {
                        navigateBack(true)
                    }
                }
            }
            2 -> {
                p1 as View
                with(vm) {
                    with(ChatsSearchFragment.Companion) {
                        clearSelectedChat()
                    }
                }
            }
            3 -> {
                p1 as ChatItem
                with(vm) {
                    with(ChatsSearchFragment.Companion) {
                        openChat(p1)
                    }
                }
            }
            else -> {
                p1 as ChatItem
                with(vm) {
                    with(ChatsSearchFragment.Companion) {
                        toggleFavourite(p1)
                    }
                }
            }
        }
    }

}
