/*
 * Shows the user's photos in a four-column grid while editing their profile, ending with an add
 * entry. The grid's add entry calls the view model's onAddPhotoClick, and its remove action calls
 * removePhoto with that photo's string. The chosen photo comes back as a fragment result under
 * "photo_selection_request" and goes to setUri. The view model's profile state flows back into the
 * adapter, so the list updates whenever the photos change.
 */
package com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.edit.photos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.helpcenter.attachments.ImageAttachmentAdapter
import app.binding.defaults.DefaultBindingFactory
import app.binding.FragmentBinder
import databinding.FragmentMyProfileEditUserPhotosBinding
import ui.decoration.GridSpacingDecoration
import app.image.dpToPx
import app.photo.UserPhotoItem
import app.ui.listeners.ExpandedProfileClickHandler
import R.ForwardingAction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.myprofile.photos.MyProfilePhotosViewModel
import R.LifecycleFlowCollector
import app.flow.BaseScreenFragment

class PhotosFragment : BaseScreenFragment(2131558490) {

    /**
     * Scoped to the parent fragment, so this screen shares the view model instance with the parent
     * and any sibling using the same owner.
     */
    override val viewModel: MyProfilePhotosViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val viewBinding by FragmentBinder.create(
        this,
        FragmentMyProfileEditUserPhotosBinding::bind,
        DefaultBindingFactory
    )

    private var photosAdapter: ImageAttachmentAdapter? = null

    override fun onViewCreatedHook() {
        viewBinding.photosPreview.run {
            // Four columns with 4 dp gaps, matching the span count given to the layout manager.
            addItemDecoration(GridSpacingDecoration(4, dpToPx(4)))
            // With no item animator, list updates redraw items without animation.
            itemAnimator = null
            layoutManager = PhotosLayoutManager(requireContext(), 4)

            val onAddClick = { viewModel.onAddPhotoClick() }
            val onRemoveClick = { photo: String -> viewModel.removePhoto(photo) }

            val adapter = ImageAttachmentAdapter(
                ExpandedProfileClickHandler({ onAddClick() }, 1),
                ForwardingAction(2) { photo: String -> onRemoveClick(photo) }
            )
            photosAdapter = adapter
            this.adapter = adapter
        }

        // Registered on the activity's fragment manager, so the selection screen must post its
        // result there; tying it to the view lifecycle drops the listener when the view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "photo_selection_request",
            viewLifecycleOwner
        ) { _, result ->
            viewModel.setUri(
                result
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)

        // Profile states that are null are skipped, and null entries inside the photo list are
        // removed before display.
        val photos = viewModel.profileState
            .filterNotNull()
            .map { it.photos }
            .map { it.filterNotNull() }
        // For example two stored photos give three items: the two photos and the trailing add
        // slot.
        LifecycleFlowCollector(viewLifecycleOwner, photos) {
            // The stored photos, then the add entry: a slot without a photo, which opens the selection.
            photosAdapter?.submitList(it.map(::UserPhotoItem) + UserPhotoItem(null))
        }
    }
}
