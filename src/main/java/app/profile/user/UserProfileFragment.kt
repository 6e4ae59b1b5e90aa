/*
 * Shows another user's profile and forwards taps to UserProfileViewModel. Dependencies are
 * injected on attach. The view then renders profileState, likedState and events, while the
 * buttons, the gallery and the info view call back into the model to like, block, complain or
 * navigate. The top window inset is added to the header heights and margins so content clears the
 * status bar.
 */
package app.profile.user

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import app.flow.BaseStatusBarFragment
import app.flow.showError
import app.lifecycle.observe
import ui.applyWindowsInsets
import ui.windowInsets
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.setClickAction
import di.LazyFactory
import com.evrevel.love.dating.meet.friends.user.profile.R
import com.evrevel.love.dating.meet.friends.user.profile.databinding.FragmentUserProfileBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class UserProfileFragment :
    BaseStatusBarFragment(R.layout.fragment_user_profile),
    ProfileScreen {

    override val viewModel by viewModelNavArgs<UserProfileViewModel>()
    private val viewBinding by viewBinding(FragmentUserProfileBinding::bind)

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var screens: ProfileScreens

    override val overlayView: View get() = viewBinding.shimmer.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, before any view is built, so the lateinit presenter and screens are
        // set before onViewCreated can reach them.
        DaggerUserProfileComponent.factory()
            .create(LazyFactory.findComponent(this, UserProfileComponentProvider::class.java))
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // profileState starts as null, so filterNotNull keeps the views empty until a profile
        // loads. Being a state flow, it hands the latest profile to a fresh view at once.
        viewModel.profileState.asStateFlow().filterNotNull().observe(viewLifecycleOwner) { profile ->
            viewBinding.infoView.setProfile(profile)
            viewBinding.photoGallery.setData(profile.photos)
            // The gallery's adapter is made when it is attached, after onViewCreatedHook set the
            // listener on no adapter; it is set again with the photos.
            viewBinding.photoGallery.setPhotoClickListener { photo -> viewModel.onPhotoClick(photo) }
        }
        // events has no replay, so an emission while no view collects is lost rather than shown
        // later.
        viewModel.events.asSharedFlow().observe(viewLifecycleOwner) {
            showError()
        }
        // The like button's selected state mirrors likedState, which the view model changes only
        // after the like call succeeds.
        viewModel.likedState.asSharedFlow().observe(viewLifecycleOwner) { liked ->
            binding.btnLike.isSelected = liked
        }
    }

    override fun onViewCreatedHook() {
        with(viewBinding) {
            // A block is requested only when the result carries a user id; the first argument is
            // ignored.
            infoView.setListener { _, result ->
                result.userId?.let { viewModel.blockProfile(it) }
            }
            btnClose.setClickAction(true) { viewModel.onCloseClick() }
            btnChat.setClickAction(true) { viewModel.onChatClick() }
            btnLike.setClickAction(false) { viewModel.onLikeClick() }
            btnComplaint.setClickAction(true) { viewModel.onComplaintClick() }
            photoGallery.setPhotoClickListener { photo -> viewModel.onPhotoClick(photo) }
        }
        // Any result under this key, whatever its bundle, starts the model's complaint success
        // flow.
        setFragmentResultListener("complaint_request_key") { _, _ ->
            viewModel.onProfileComplaintSuccess()
        }
    }

    override fun applyWindowInsets() {
        val binding = viewBinding
        // Heights are rebuilt from the base dimensions each time insets arrive, so repeated
        // dispatches do not stack: with a 300 px photo height and a 24 px top inset, the image is
        // 324 px every time.
        requireView().applyWindowsInsets { _, insets ->
            val cornerRadius =
                resources.getDimensionPixelSize(
                    R.dimen.profile_photo_corner_radius,
                )
            val imageViewHeight =
                resources.getDimensionPixelSize(
                    R.dimen.profile_photo_page_height,
                )
            val gradientViewHeight =
                resources.getDimensionPixelSize(
                    R.dimen.profile_gradient_view_height,
                )
            val windowInsets = insets.windowInsets
            val top = windowInsets.top
            with(binding) {
                gradient.updateLayoutParams<ConstraintLayout.LayoutParams> { height = gradientViewHeight + top }
                imageView.updateLayoutParams<ViewGroup.LayoutParams> { height = imageViewHeight + top }
                btnComplaint.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
                btnClose.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
                photoGallery.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
                shimmer.root.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
                // The strip behind the media list is one corner radius tall plus the inset.
                mediaRecyclerViewTopBackground.updateLayoutParams<ConstraintLayout.LayoutParams> { height = cornerRadius + top }
            }
            insets
        }
    }
}
