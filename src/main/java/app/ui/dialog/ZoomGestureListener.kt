package app.ui.dialog

import android.view.ScaleGestureDetector
import com.evrevel.love.dating.meet.friends.ui.kit.TouchImageView

class ZoomGestureListener(private val imageView: TouchImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        imageView.currentMode = Mode.ZOOM
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val view = imageView
        var scaleFactor = detector.scaleFactor
        val prevScale = view.saveScale
        view.applySaveScale(prevScale * scaleFactor)
        val saveScale = view.saveScale
        val maxScale = view.maxScale
        // Clamp to minScale..maxScale and recompute the factor from the previous scale so the
        // matrix matches saveScale. Example: prev 2, max 3, factor 2 gives 4, clamped to 3, factor
        // becomes 1.5.
        if (saveScale > maxScale) {
            view.applySaveScale(maxScale)
            scaleFactor = view.maxScale / prevScale
        } else {
            val minScale = view.minScale
            if (saveScale < minScale) {
                view.applySaveScale(minScale)
                scaleFactor = view.minScale / prevScale
            }
        }
        // while the scaled image still fits in a dimension, zoom around the view centre
        if (view.origWidth * view.saveScale <= view.viewWidth
            || view.origHeight * view.saveScale <= view.viewHeight) {
            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2f, view.viewHeight / 2f)
        } else {
            // Once it overflows both dimensions, zoom around the gesture's focus point.
            view.matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
        }
        view.fixTrans()
        return true
    }

}
