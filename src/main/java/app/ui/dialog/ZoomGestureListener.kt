/*
 * Handles pinch zoom for a TouchImageView. It marks the view as zooming, multiplies its saved
 * scale by each gesture step and clamps it to the view's limits. It then post-scales the view's
 * matrix by the step actually applied and calls fixTrans.
 */
package app.ui.dialog

import android.view.ScaleGestureDetector
import com.evrevel.love.dating.meet.friends.ui.kit.TouchImageView
import widgets.ZoomMode

class ZoomGestureListener(private val imageView: TouchImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        imageView.currentMode = ZoomMode.ZOOM
        // Returning true lets the detector go on to deliver onScale for this gesture.
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val view = imageView
        var scaleFactor = detector.scaleFactor
        val prevScale = view.saveScale
        // Example: prevScale 2, maxScale 3 and step 2 give 4, which is clamped to 3, so the matrix
        // scales by 3/2 = 1.5 and lands exactly on the limit.
        TouchImageView.applySaveScale(view, prevScale * scaleFactor)
        val saveScale = view.saveScale
        val maxScale = view.maxScale
        if (saveScale > maxScale) {
            TouchImageView.applySaveScale(view, maxScale)
            scaleFactor = view.maxScale / prevScale
        } else {
            val minScale = view.minScale
            if (saveScale < minScale) {
                TouchImageView.applySaveScale(view, minScale)
                scaleFactor = view.minScale / prevScale
            }
        }
        // while the scaled image still fits in a dimension, zoom around the view centre
        if (view.origWidth * view.saveScale <= view.viewWidth
            || view.origHeight * view.saveScale <= view.viewHeight) {
            view.zoomMatrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2f, view.viewHeight / 2f)
        } else {
            view.zoomMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
        }
        view.fixTrans()
        // Returning true marks the step as handled, so the next factor is measured from here.
        return true
    }

}
