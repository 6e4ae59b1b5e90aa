/*
 * Shows a list of image URLs in a swipeable pager with a tab indicator, and keeps the list and the
 * current page when state is saved. The adapter and tab mediator are built on attach and taken
 * down on detach, so data passed in while detached does not reach the pager. State restored before
 * attach is held in pendingState and applied once attach has set up the adapter.
 */
package com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ImageBinding
import app.list.StringListAdapter
import R.ViewUtils

class ImagesGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: ImageBinding = ImageBinding.inflate(ViewUtils.getLayoutInflater(this), this)

    private var imageAdapter: StringListAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pendingState: SavedState? = null

    /**
     * Without this flag the framework skips onSaveInstanceState and onRestoreInstanceState for
     * this view.
     */
    init {
        isSaveEnabled = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        imageAdapter = StringListAdapter(StringListAdapter.DIFF_CALLBACK)
        // The tab callback does nothing, so the tabs only follow the page count and the selected
        // page.
        tabMediator = TabLayoutMediator(binding.tlImages, binding.pager) { _, _ -> }
        binding.pager.adapter = imageAdapter
        tabMediator?.attach()
        // Applies state that was restored while detached; clearing pendingState afterwards means
        // it is applied only once.
        pendingState?.let {
            imageAdapter?.submitList(it.imageUrls)
            binding.pager.setCurrentItem(it.currentItem)
        }
        pendingState = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.pager.adapter = null
        tabMediator?.detach()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Before attach imageAdapter is null, so the state is kept for onAttachedToWindow instead.
        if (!isAttachedToWindow) {
            pendingState = savedState
            return
        }
        imageAdapter?.submitList(savedState.imageUrls)
        binding.pager.setCurrentItem(savedState.currentItem)
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).apply {
        imageUrls = ArrayList(imageAdapter?.currentList ?: emptyList())
        currentItem = binding.pager.currentItem
    }

    fun setData(data: List<String>) {
        // With 0 or 1 image the tabs are hidden but still take up layout space.
        binding.tlImages.visibility =
            if (data.size < 2) View.INVISIBLE else View.VISIBLE
        imageAdapter?.submitList(data)
    }

    fun setPhotoClickListener(listener: (position: Int) -> Unit) {
        // Goes only to the current adapter; a later attach builds a new adapter without this
        // listener.
        imageAdapter?.onItemClick = listener::invoke
    }

    class SavedState : BaseSavedState {
        var imageUrls: List<String> = emptyList()
        var currentItem: Int = 0

        constructor(parcel: Parcel) : super(parcel)

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeStringList(imageUrls)
            out.writeInt(currentItem)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
