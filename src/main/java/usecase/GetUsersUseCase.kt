package usecase

import app.config.Gender
import app.photo2.PhotoUrlBuilder
import app.search.UserSearchRepository
import filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.FlaggedUserItem

/**
 * One page of the search: the users that the filter matches from offset on, PAGE_SIZE at most,
 * each with its photo's URL.
 */
class GetUsersUseCase(
    val repository: UserSearchRepository,
    private val imageManager: PhotoUrlBuilder,
) {

    operator fun invoke(filter: Filter, offset: Int): Flow<List<FlaggedUserItem>> = flow {
        val users = repository.searchUsers(
            Gender.Man in filter.genders,
            Gender.Woman in filter.genders,
            filter.online,
            filter.age.minAge,
            filter.age.maxAge,
            offset,
            PAGE_SIZE,
        )
        emit(users.map { user -> user.copy(photo = user.photo?.let { imageManager.buildPhotoUrl(user.id, it) }) })
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
