/*
 * Shape drawable that leaves a rectangular hole: when the state's bounds are non-empty, drawing is
 * clipped to exclude that rectangle, and with empty bounds the shape draws in full. The bounds
 * live in the ClippedShapeState, which newDrawable hands to each drawable it creates, and
 * setBounds edits them in place.
 */
package app.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import shape.ShapeDrawableBase;

public final class ClippedShapeDrawable extends ShapeDrawableBase {
    public static final int DEFAULT_FLAG;
    public ClippedShapeState shapeState;

    static {
        DEFAULT_FLAG = 0;
    }

    public ClippedShapeDrawable(ClippedShapeState clippedShapeState) {
        super(clippedShapeState);
        this.shapeState = clippedShapeState;
    }

    // draws the shape everywhere except inside the clip bounds
    @Override
    public final void drawShape(Canvas canvas) {
        if (this.shapeState.bounds.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // Saving before clipping and restoring after drawing keeps the excluded rectangle from
        // affecting later drawing on the same canvas.
        canvas.save();
        if (Build.VERSION.SDK_INT >= 26) {
            com.google.android.gms.internal.ads.a_2.u(canvas, this.shapeState.bounds);
        } else {
            canvas.clipRect(this.shapeState.bounds, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        this.shapeState = new ClippedShapeState(this.shapeState);
        return this;
    }

    public final void setBounds(float f, float f2, float f3, float f4) {
        RectF bounds = this.shapeState.bounds;
        // Invalidates only on an actual change, so repeating the same four values costs no redraw.
        if (f != bounds.left || f2 != bounds.top || f3 != bounds.right || f4 != bounds.bottom) {
            bounds.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
