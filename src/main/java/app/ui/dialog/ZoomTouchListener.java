/*
 * Handles every touch on a TouchImageView: the event first goes to the view's scale detector and
 * the given gesture detector, then drags are tracked by hand. A zoomed image is panned through its
 * matrix; at scale 1 the vertical drag distance is stored in the view's ZoomState instead. Each
 * state change is reported through onStateChangeListener, and release or cancel resets the
 * distance to 0.
 */
package app.ui.dialog;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evrevel.love.dating.meet.friends.ui.kit.TouchImageView;

import widgets.ZoomMode;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final TouchImageView imageView;
    public final GestureDetector gestureDetector;

    public ZoomTouchListener(TouchImageView touchImageView, GestureDetector gestureDetector) {
        this.imageView = touchImageView;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PointF pointF = new PointF(event.getRawX(), event.getRawY());
        TouchImageView imageView = this.imageView;
        imageView.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        Matrix matrix = imageView.zoomMatrix;
        PointF pointF2 = imageView.startPoint;
        PointF pointF3 = imageView.lastPoint;
        // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up. Down
        // records the touch as both start and last point and enters drag mode.
        if (action == 0) {
            pointF3.set(pointF);
            pointF2.set(pointF3);
            imageView.currentMode = ZoomMode.DRAG;
        } else if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action == 6) {
                        imageView.currentMode = ZoomMode.NONE;
                    }
                } else {
                    imageView.currentState = ZoomState.copy$default(imageView.currentState, 0.0f, 0.0f, 1);
                    imageView.onStateChangeListener.invoke(imageView.currentState);
                }
            } else if (imageView.currentMode == ZoomMode.DRAG) {
                float viewWidth = imageView.viewWidth;
                float viewHeight = imageView.viewHeight;
                float f10 = imageView.saveScale;
                // f11 and f12 measure movement since the last handled point and drive panning; f13
                // and f14 measure movement since the touch began and drive the swipe decision.
                float f11 = pointF.x - pointF3.x;
                float f12 = pointF.y - pointF3.y;
                float f13 = pointF.x - pointF2.x;
                float f14 = pointF.y - pointF2.y;
                // When the scaled image fits inside the view on an axis, panning on that axis is
                // zeroed.
                if (viewWidth >= imageView.origWidth * f10) {
                    f11 = 0.0f;
                }
                if (viewHeight >= imageView.origHeight * f10) {
                    f12 = 0.0f;
                }
                // Unzoomed: report the vertical drag distance instead of panning the image
                if (f10 == 1.0f) {
                    // A swipe must pass 20 px on its dominant axis: a move 50 px down and 5 px
                    // across stores totalDeltaY 50, while a mostly sideways one past 20 px resets
                    // it to 0.
                    if (Math.abs(f13) > Math.abs(f14)) {
                        if (Math.abs(f13) > 20.0f) {
                            imageView.currentState = ZoomState.copy$default(imageView.currentState, 0.0f, 0.0f, 1);
                        }
                    } else if (Math.abs(f14) > 20.0f) {
                        imageView.currentState = ZoomState.copy$default(imageView.currentState, 0.0f, f14, 1);
                    }
                } else {
                    matrix.postTranslate(f11, f12);
                    imageView.fixTrans();
                    // lastPoint advances only while panning, so each move pans by its own
                    // increment.
                    pointF3.set(pointF.x, pointF.y);
                }
                imageView.onStateChangeListener.invoke(imageView.currentState);
            }
        } else {
            imageView.currentMode = ZoomMode.NONE;
            // Under 3 px of total movement on both axes, the release counts as a tap.
            if (Math.abs(pointF.x - pointF2.x) < 3.0f && Math.abs(pointF.y - pointF2.y) < 3.0f) {
                imageView.performClick();
            }
            imageView.currentState = ZoomState.copy$default(imageView.currentState, 0.0f, 0.0f, 1);
            imageView.onStateChangeListener.invoke(imageView.currentState);
        }
        // The matrix is applied and the view redrawn after every event, and returning true claims
        // the whole gesture.
        imageView.setImageMatrix(matrix);
        imageView.invalidate();
        return true;
    }
}
