/*
 * Builds an object chosen by index: the fragment's view-model factory (0), the chats adapter wired
 * to callbacks 4 and 5 (1), or the adapter observer (any other index). The caller's T must match
 * the index, because the cast is unchecked.
 */
package chats

import app.chats.FavouriteHandler

class ChatsSupplier<T>(private val index: Int, private val fragment: ChatsFragment) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        0 -> fragment.viewModelFactory
        1 -> FavouriteHandler(
            ChatsCallbacks(4, fragment),
            ChatsCallbacks(5, fragment)
        )
        else -> ChatsAdapterObserver(fragment)
    } as T
}
