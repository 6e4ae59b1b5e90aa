/*
 * An ImageView that zooms and pans its picture through a single Matrix. onMeasure fits the
 * drawable into the measured size, choosing centre-crop or fit from the XML scale type, and
 * records the fitted size in origWidth and origHeight. A double tap toggles between the 1x and 3x
 * bounds about the view centre. Scale gestures go to ZoomGestureListener and touches to
 * ZoomTouchListener, and both are given this view. fixTrans clamps the translation after a change,
 * and scale changes are reported as a ZoomState through onStateChangeListener.
 */
package com.evrevel.love.dating.meet.friends.ui.kit

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.ui.dialog.ZoomGestureListener
import widgets.ZoomMode
import app.ui.dialog.ZoomState
import app.ui.dialog.ZoomTouchListener

class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) :
    AppCompatImageView(context, attrs, defStyleAttr),
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Called only when setSaveScale sees a different scale.
     */
    @JvmField
    var onStateChangeListener: (ZoomState) -> Unit = {}

    /**
     * setSaveScale replaces only the scale and carries totalDeltaY over unchanged.
     */
    @JvmField
    var currentState: ZoomState =
        ZoomState(1F, 0F)

    @JvmField
    var currentMode: ZoomMode =
        ZoomMode.NONE

    @JvmField
    val zoomMatrix = Matrix()

    /**
     * Reused buffer for Matrix.getValues, so fixTrans allocates nothing per call.
     */
    private val matrixValues = FloatArray(9)

    @JvmField
    val lastPoint = PointF()
    @JvmField
    val startPoint = PointF()

    @JvmField
    val minScale = 1F
    @JvmField
    val maxScale = 3F
    @JvmField
    val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this))

    // Save the new scale
    @JvmField
    var saveScale = 1F

    /**
     * Set from the measure specs in onMeasure. The width and height serve as the pivot for
     * double-tap zoom and as the bounds in fixTrans.
     */
    @JvmField
    var viewHeight = 0
    @JvmField
    var viewWidth = 0
    private var lastViewHeight = 0

    /**
     * Size of the fitted image at scale 1, set by onMeasure. Multiplied by saveScale, it gives the
     * current image size that fixTrans clamps against.
     */
    @JvmField
    var origWidth = 0F
    @JvmField
    var origHeight = 0F
    /**
     * Captured in init from the XML scale type before that type is forced to MATRIX, so onMeasure
     * still knows which fit to use.
     */
    private var centerCrop = true

    init {
        isClickable = true
        // The view draws through zoomMatrix, and the MATRIX scale type is what makes the image
        // matrix take effect.
        imageMatrix = zoomMatrix
        centerCrop = scaleType == ScaleType.CENTER_CROP
        scaleType = ScaleType.MATRIX
        val gestureDetector = GestureDetector(context, this)
        gestureDetector.setOnDoubleTapListener(this)
        // Touches go to ZoomTouchListener together with the tap detector, which reports double
        // taps back to onDoubleTap.
        setOnTouchListener(
            ZoomTouchListener(
                this,
                gestureDetector
            )
        )
    }

    /**
     * Notifies the listener only on a real change, but assigns saveScale either way. Outside code
     * reaches it only through applySaveScale.
     */
    private fun setSaveScale(value: Float) {
        if (value != saveScale) {
            currentState =
                ZoomState(value, currentState.totalDeltaY)
            onStateChangeListener
                .invoke(currentState)
        }
        saveScale = value
    }

    /**
     * Example: with viewWidth 1000, origWidth 1000 and saveScale 2, the image is 2000 wide, so
     * transX must lie in [-1000, 0]. A transX of 100 gives a correction of -100.
     */
    fun fixTrans() {
        zoomMatrix.getValues(matrixValues)
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]
        val fixTransX =
            computeTranslation(transX, viewWidth.toFloat(), origWidth * saveScale)
        val fixTransY =
            computeTranslation(transY, viewHeight.toFloat(), origHeight * saveScale)
        // The matrix is changed only when a correction is needed.
        if (fixTransX != 0F || fixTransY != 0F) zoomMatrix.postTranslate(
            fixTransX,
            fixTransY
        )
    }

    override fun onDoubleTapEvent(e: MotionEvent) = false

    override fun onSingleTapConfirmed(e: MotionEvent) = false

    override fun onSingleTapUp(e: MotionEvent) = false

    /**
     * Example: at scale 1 the factor is 3/1 = 3, and at scale 3 it is 1/3, returning the image to
     * its fitted size. Any other scale, such as 2, jumps to 3 with a factor of 1.5. Returns false,
     * so the event is not reported as consumed.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val origScale = saveScale
        var mScaleFactor: Float
        if (origScale == maxScale) {
            setSaveScale(minScale)
            mScaleFactor = minScale / origScale
        } else {
            setSaveScale(maxScale)
            mScaleFactor = maxScale / origScale
        }
        // Scaling about the view centre and then clamping keeps the zoomed image within the bounds
        // fixTrans allows.
        zoomMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f)
        fixTrans()
        return false
    }

    override fun onLongPress(e: MotionEvent) = Unit

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ) = false

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onDown(e: MotionEvent) = false

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ) = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Refit the image when the measured size changes
        if (lastViewHeight != viewWidth || lastViewHeight != viewHeight) {
            // Returns before lastViewHeight is recorded, so a zero-size pass is tried again on the
            // next measure.
            if (viewWidth == 0 || viewHeight == 0) return

            lastViewHeight = viewHeight

            // The image is refit only at scale 1, so a zoomed image keeps its matrix and is only
            // re-clamped by fixTrans below.
            if (saveScale == 1F) {
                // Fit to screen.
                val drawable = drawable ?: return
                if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) return
                val bmWidth = drawable.intrinsicWidth.toFloat()
                val bmHeight = drawable.intrinsicHeight.toFloat()

                val scaleX = viewWidth / bmWidth
                val scaleY = viewHeight / bmHeight
                var scale = scaleX
                // Centre-crop takes the larger ratio so the image covers the view, and fit takes
                // the smaller so it fits inside. Example: view 1000x2000 and drawable 500x500 give
                // scaleX 2 and scaleY 4; crop uses 4 and fit uses 2.
                if (if (centerCrop) scaleX < scaleY else scaleX > scaleY)
                    scale = scaleY

                // Center the image
                zoomMatrix.setScale(scale, scale)
                // Moving by half the leftover space on each axis centres the image. Under
                // centre-crop the leftover is negative, so the overflow is trimmed equally from
                // both sides.
                val redundantYSpace =
                    viewHeight.toFloat() - scale * bmHeight
                val redundantXSpace =
                    viewWidth.toFloat() - scale * bmWidth
                val fixTranslateY =
                    redundantYSpace / 2
                val fixTranslateX =
                    redundantXSpace / 2

                zoomMatrix.postTranslate(fixTranslateX, fixTranslateY)
                // This equals the drawn image size. In the fit example, the scale of 2 leaves 1000
                // pixels of vertical space, so each translation is 500 vertically and 0
                // horizontally, and the image is 1000 wide and 1000 tall.
                origWidth = viewWidth - 2 * fixTranslateX
                origHeight = viewHeight - 2 * fixTranslateY
                imageMatrix = zoomMatrix
            }
            fixTrans()
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr when none is given, meaning no default style attribute.
         */
        const val defaultValue = 0

        /**
         * Returns the shift that moves location into the allowed range, or 0 when it is already
         * inside. An image no larger than the view may sit anywhere in [0, viewSize - imageSize],
         * so it stays inside. A larger image is limited to [viewSize - imageSize, 0], so it keeps
         * covering the view.
         */
        fun computeTranslation(location: Float, viewSize: Float, imageSize: Float): Float {
            val min: Float
            val max: Float
            if (imageSize <= viewSize) {
                min = 0F
                max = viewSize - imageSize
            } else {
                min = viewSize - imageSize
                max = 0F
            }
            return when {
                location < min -> -location + min
                location > max -> -location + max
                else -> 0f
            }
        }

        /**
         * Lets other classes change the scale through the private setter, so the state listener
         * still fires.
         */
        @JvmStatic
        fun applySaveScale(view: TouchImageView, value: Float) {
            view.setSaveScale(value)
        }
    }
}
