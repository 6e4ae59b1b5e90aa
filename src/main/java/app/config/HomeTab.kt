package app.config

import tabs.TabParams

/**
 * The tabs of the home screen's bottom navigation. [key] is what the screen saves to restore the
 * selected tab and what the tab's "shown" flag is stored under.
 */
enum class HomeTab(val key: String) : TabParams {
    Search("search"),
    Chats("chats"),
    BrivoFen("brivofen"),
    Notifications("notifications"),
    Profile("profile");

    override val tab: String get() = key

    companion object {
        /** The tab saved under [key], or null for a null or unknown key. */
        fun fromKey(key: String?): HomeTab? = entries.firstOrNull { it.key == key }
    }
}
