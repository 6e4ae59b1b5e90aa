/*
 * Shows a horizontal row of step icons and marks progress through them. setData must run first: it
 * replaces all children with one ImageOverlayView per drawable id, 12 dp apart. setStep then
 * restyles each child by comparing its index with the step. Earlier steps get a grey point, the
 * current step shows its border and icon, and later steps get a white point.
 */
package com.evrevel.love.dating.meet.friends.ui.kit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evrevel.love.dating.meet.friends.R
import app.image.dpToPx
import app.ui.dialog.ImageOverlayView
import widgets.StepState

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setData(data: List<Int>) {
        // Clearing first means a second call replaces the steps instead of appending to them. An
        // empty list leaves the row empty.
        removeAllViews()
        data.forEachIndexed { index, value ->
            val view =
                ImageOverlayView(context).apply {
                    (binding.ivIcon as ImageView)
                        .setImageResource(value)
                }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Only the gaps between icons get the 12 dp margin, so the first icon sits flush
                // with the start edge.
                marginStart = if (index != 0) dpToPx(12) else 0
            }
            addView(view, layoutParams)
        }
    }

    /**
     * Indexes are zero-based. With four steps and step 1, index 0 is Previous, 1 is Current, and 2
     * and 3 are Next. A negative step marks all of them Next, and a step past the last index marks
     * all of them Previous.
     */
    fun setStep(step: Int) {
        children
            .forEachIndexed { index, view ->
                if (view is ImageOverlayView) {
                    val state =
                        when {
                            index < step -> StepState.Previous
                            index == step -> StepState.Current
                            else -> StepState.Next
                        }
                    val binding = view.binding
                    // The current step swaps its point for the border and icon. Other steps show
                    // only the point, tinted grey when done and white when still ahead.
                    binding.vPoint.isVisible = state != StepState.Current
                    val color =
                        when (state) {
                            StepState.Previous -> R.color.material_grey_600
                            else -> R.color.white
                        }
                    binding.vPoint.backgroundTintList =
                        ContextCompat.getColorStateList(view.context, color)
                    binding.vBorder.isVisible =
                        state == StepState.Current
                    (binding.ivIcon as ImageView)
                        .isVisible = state == StepState.Current
                }
            }
    }
}
