/*
 * Hands each collected user list to the fragment's adapter through submitList.
 */
package app.notifications3

import user.UserModel

class AdapterUpdater(
    private val fragment: BaseListFragment<*>
) : suspend (List<UserModel>) -> Unit {
    override suspend fun invoke(items: List<UserModel>) {
        fragment.adapter.submitList(items)
    }
}
