/*
 * A black, focusable and clickable FrameLayout that inflates a layout containing a
 * ShimmerFrameLayout. It reroutes children added through addView(view, params), including those
 * inflated from XML, into that shimmer container. Each time it is attached to a window it sets up
 * an alpha-highlight shimmer and starts it.
 */
package com.evrevel.love.dating.meet.friends.ui.kit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.HeaderBinding
import R.ViewUtils

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: HeaderBinding

    init {
        ViewUtils.getLayoutInflater(this).inflate(R.layout.layout_shimmer, this)
        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(this, 2131362749)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131362749)
            )
        binding = HeaderBinding(this, shimmerLayout, 5)
        setBackgroundResource(R.color.black)
        // Being clickable makes this view consume the touches that reach it, so they do not pass
        // to views behind it.
        isFocusable = true
        isClickable = true
    }

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        // During init the inflater adds the ShimmerFrameLayout before binding is assigned, so that
        // view must go straight to super. Any other view is nested inside the container.
        if (view is ShimmerFrameLayout) {
            super.addView(view, params)
        } else {
            (binding.child as ShimmerFrameLayout).addView(view, params)
        }
    }

    override fun onAttachedToWindow() {
        // The shimmer is rebuilt on every attach with a base alpha of 0.3, a 2000 ms cycle and no
        // tilt.
        super.onAttachedToWindow()
        val containerView = binding.child as ShimmerFrameLayout
        val shimmerBuilder = Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(0.3f)
            .setDuration(2000L)
            .setTilt(0.0f)
        containerView.setShimmer(shimmerBuilder.build())
        // Starts the animation only if it is not running yet and the drawable is attached
        (binding.child as ShimmerFrameLayout).startShimmer()
    }
}
