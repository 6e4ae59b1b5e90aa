/*
 * Runs one of two profile repository operations as a use case, chosen by kind: 0 clears the local
 * page cache, and any other kind fetches remotely using the parameter cast to String.
 */
package flow.collect

import app.profile.repository.ProfileRepositoryImpl
import domain.ProfileRepository
import app.usecase.UseCase

class PageCacheClearer(
    repository: ProfileRepositoryImpl,
    val kind: Int
) : UseCase(5) {
    val repository: ProfileRepository = repository

    override suspend fun execute(param: Any?): Any? =
        when (kind) {
            0 -> clearPages()
            else -> (repository as ProfileRepositoryImpl).remoteSource.fetch(param as String)
        }

    suspend fun clearPages() {
        (repository as ProfileRepositoryImpl).localSource.clear()
    }
}
