/*
 * Submits items, cast unchecked to ChatItem, to the chat adapter.
 */
package chat.ui

import chat.model2.ChatItem

fun SubmitListCoroutine(items: List<*>, fragment: ChatFragment) {
        fragment.adapter.submitList(items as List<ChatItem>) { }
    }
