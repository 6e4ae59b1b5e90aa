package app.chats

import app.chats2.ChatsSearchFragment
import app.navigation2.Screen
import router.parcel.NavigationRequest

/** The screens that the chats list opens: the search through the chats. */
class ChatsScreensProvider {

    fun chatsSearch(): Screen = NavigationRequest("chats_search", false) { ChatsSearchFragment() }
}
