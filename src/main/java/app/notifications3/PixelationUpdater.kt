package app.notifications3

import user.UserModel

/**
 * Result listener of a screen opened from a notifications list: the user was blocked there, so the
 * list drops them. kind says which screen sent it (1 the profile, 0 the chat).
 */
class PixelationUpdater(
    private val viewModel: NotificationsViewModel,
    private val user: UserModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.items.value = viewModel.items.value.filter { it.id != user.id }
    }
}
