package app.profile.user.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.CreationExtras
import app.profile.user.ProfilePresenter
import app.profile.user.UserProfileFragment
import app.profile.user.UserProfileViewModel

/** The profile screen's view model maker: its presenter, injected on attach. */
val UserProfileFragment.viewModelFactory: ProfilePresenter
    get() = presenter

/**
 * Builds another user's profile view model from the presenter and the screen's arguments: the
 * user's "id", the "result_key" a block goes back under and whether the chat button shows.
 */
class UserProfileViewModelCreator(
    private val presenter: ProfilePresenter,
    private val id: String,
    private val resultKey: String?,
    private val showChat: Boolean,
) : () -> Any? {

    override fun invoke(): Any? {
        val args = bundleOf("id" to id, "result_key" to resultKey, "show_chat" to showChat)
        return presenter.factory(args).create(UserProfileViewModel::class.java, CreationExtras.Empty)
    }
}
