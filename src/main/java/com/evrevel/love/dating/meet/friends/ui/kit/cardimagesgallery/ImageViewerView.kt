package com.evrevel.love.dating.meet.friends.ui.kit.cardimagesgallery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import databinding.HeaderBinding
import R.ViewUtils
import app.gallery.ImageListAdapter

/**
 * Hosts a pager of images and passes each page's vertical drag offset on to
 * onChangeDeltaYListener.
 */
class ImageViewerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: HeaderBinding = HeaderBinding.inflate(ViewUtils.getLayoutInflater(this), this)

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var adapter: ImageListAdapter? = null

    /** The pager and its page list, for the screen that shows this view. */
    val pagerBinding: HeaderBinding get() = binding
    val listAdapter: ImageListAdapter? get() = adapter

    var onChangeDeltaYListener: (dy: Float) -> Unit = {}

    val elementsCount: Int get() = adapter?.itemCount ?: 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Swiping between pages stays enabled only while the image is unzoomed and the reported
        // offset is exactly 0f. The adapter exists only while attached, so elementsCount is 0 when
        // detached.
        adapter = ImageListAdapter(ImageListAdapter.DIFF_CALLBACK).apply {
            stateChangeListener = {}
            // Reports vertical drag offsets of a page to onChangeDeltaYListener.
            stateChangeListener = { state ->
                val deltaY = state.totalDeltaY
                binding.pager.isUserInputEnabled = state.scale == 1f && deltaY == 0f
                onChangeDeltaYListener(deltaY)
            }
        }
        binding.pager.adapter = adapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.pager.adapter = null
        adapter = null
    }

    fun setCurrentItem(position: Int) {
        // Jumps straight to the page with no scroll animation.
        binding.pager.setCurrentItem(position, false)
    }
}
