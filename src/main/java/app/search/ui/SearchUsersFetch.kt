package app.search.ui

import app.search.UserSearchRepository
import either.ApiResponse
import either.getOrThrow

/** The users search behind the view model's use case. */
val SearchViewModel.repository: UserSearchRepository
    get() = getUsersUseCase.repository

/** The fetched value; a failed fetch is thrown. */
fun <B> ApiResponse<B, Throwable>.getValue(): B = getOrThrow()
