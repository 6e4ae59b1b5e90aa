/*
 * Runs as a producer block: builds a request for one page under the given filter settings, fetches
 * it through the view model's repository, and sends the mapped users into the channel.
 */
package app.search.ui

import filter.FilterSettings
import app.search.data.UsersRequest
import filter.UserItem
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

class LoadUsersCoroutine(
    val filterSettings: FilterSettings,
    val page: Int,
    val viewModel: SearchViewModel,
) : suspend (ProducerScope<List<UserItem>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<List<UserItem>>) {
        val req = UsersRequest(filterSettings, page)
        // Checked before the repository call, so a producer that is no longer active skips the
        // fetch entirely.
        if (!scope.isActive) {
            return
        }
        val response = viewModel.repository.fetch(req)
        val users = response.getValue().map { u ->
            UserItem(u.id, u.publicId, u.name, u.photoId, u.online)
        }
        scope.send(users)
    }
}
