/*
 * Shape drawable state carrying the RectF to cut out of the shape; newDrawable wraps this same
 * state in a ClippedShapeDrawable and invalidates it before returning.
 */
package app.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import shape.ShapeDrawableState;
import shape.ShapeModel;

public final class ClippedShapeState extends ShapeDrawableState {
    public final RectF bounds;

    public ClippedShapeState(ShapeModel shapeModel, RectF rectF) {
        super(shapeModel);
        this.bounds = rectF;
    }

    @Override
    public final Drawable newDrawable() {
        ClippedShapeDrawable clippedShapeDrawable = new ClippedShapeDrawable(this);
        clippedShapeDrawable.invalidateSelf();
        return clippedShapeDrawable;
    }

    public ClippedShapeState(ClippedShapeState clippedShapeState) {
        super(clippedShapeState);
        // The copy keeps a reference to the source's RectF, not a new rectangle.
        this.bounds = clippedShapeState.bounds;
    }
}
