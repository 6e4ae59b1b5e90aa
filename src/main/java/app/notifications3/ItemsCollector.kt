package app.notifications3

import app.home.HomeFragment

/**
 * The search button of an empty list: the home screen that holds the list switches to its search
 * tab. A list shown outside the home screen does nothing.
 */
class ItemsCollector(private val fragment: BaseListFragment<*>) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        generateSequence(fragment.parentFragment) { it.parentFragment }
            .filterIsInstance<HomeFragment>()
            .firstOrNull()
            ?.getHomeViewModel()
            ?.selectSearchTab()
    }
}
