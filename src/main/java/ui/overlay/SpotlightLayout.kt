/*
 * Draws a translucent dark overlay with a rounded transparent hole over a given LinearLayout and
 * stacks its inflated content vertically below that hole. highlightLayout reads the target's
 * bounds, at once if it is already laid out or else on its next layout pass, and hands them to
 * setClearRect, which stores the rect, sets top padding and redraws. onDraw fills the whole canvas
 * with the dim colour and then clears the rounded rect with a CLEAR transfer mode.
 */
package ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import app.databinding.LayoutSpotlightBinding
import util.dpToPx
import ui.layoutInflater

class SpotlightLayout @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null) {

    companion object {
        val PADDING = 24.dpToPx()
        val BOTTOM_GAP = 24.dpToPx()
        val CORNER_RADIUS = 14.dpToPx().toFloat()
    }

    private val clearPaint by lazy { Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    } }

    private val backgroundPaint by lazy { Paint().apply {
        color = 0xAA000000.toInt()
    } }

    private var clearRect: RectF = RectF()

    init {
        LayoutSpotlightBinding.inflate(layoutInflater(), this)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        updatePadding(left = PADDING, right = PADDING)
        // LinearLayout skips onDraw by default; without this the overlay and hole are never
        // painted.
        setWillNotDraw(false)
    }

    private fun setClearRect(rect: RectF) {
        clearRect = rect

        // Both callers replace this 16 dp top padding right after with bottom plus BOTTOM_GAP.
        updatePadding(top = rect.bottom.toInt() + 16.dpToPx())

        invalidate()
    }

    fun highlightLayout(layout: LinearLayout) {
        // A view that has not been laid out yet, or has a layout pending, has stale bounds, so the
        // rect is taken from the next layout pass instead.
        if (!layout.isLaidOut || layout.isLayoutRequested) {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so the rect comes only from the first layout pass.
                    v.removeOnLayoutChangeListener(this)
                    // The bounds are in the target's parent coordinates and are used unchanged as
                    // this view's canvas coordinates.
                    val rect = RectF(
                        left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()
                    )
                    setClearRect(rect)

                    // Leaves 24 dp between the target's bottom edge and this overlay's content.
                    updatePadding(top = bottom + BOTTOM_GAP)

                    invalidate()
                }
            })
        } else {
            setClearRect(
                RectF(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat()
                )
            )

            updatePadding(top = layout.bottom + BOTTOM_GAP)

            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPaint(backgroundPaint)

        // CLEAR zeroes the pixels under the rounded rect, punching a see-through hole in the dim
        // fill with 14 dp corners.
        canvas.drawRoundRect(
            clearRect,
            CORNER_RADIUS,
            CORNER_RADIUS,
            clearPaint
        )
    }
}
