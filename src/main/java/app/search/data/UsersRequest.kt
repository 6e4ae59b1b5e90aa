package app.search.data

import filter.FilterSettings

/** One page of the users search: the filter and the page's offset, as GetUsersUseCase takes them. */
data class UsersRequest(val filter: FilterSettings, val page: Int)
