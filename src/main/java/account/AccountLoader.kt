/*
 * Use case that takes an account id and has the repository's data source fetch that account.
 */
package account

import repository.AccountRepository
import app.usecase.UseCase

class AccountLoader(val accountRepository: AccountRepository) : UseCase<String, Unit>(5) {

    override suspend fun execute(params: String) = loadAccount(params)

    suspend fun loadAccount(accountId: String) {
        accountRepository.dataSource.fetchAccount(accountId)
    }
}
