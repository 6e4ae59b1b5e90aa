/*
 * Immutable pair of a zoom scale and an accumulated vertical drag distance, compared by value.
 */
package app.ui.dialog;

public final class ZoomState {
    public final float scale;
    public final float totalDeltaY;

    public ZoomState(float f, float f10) {
        this.scale = f;
        this.totalDeltaY = f10;
    }

    /**
     * Bit 1 of i keeps the current scale and bit 2 keeps the current totalDeltaY; mask 1 with f10
     * of 0 keeps scale and sets totalDeltaY to 0.
     */
    public static ZoomState copy$default(ZoomState zoomState, float f, float f10, int i) {
        if ((i & 1) != 0) {
            f = zoomState.scale;
        }
        if ((i & 2) != 0) {
            f10 = zoomState.totalDeltaY;
        }
        zoomState.getClass();
        return new ZoomState(f, f10);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomState)) {
            return false;
        }
        ZoomState zoomState = (ZoomState) obj;
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.scale, zoomState.scale) == 0 && Float.compare(this.totalDeltaY, zoomState.totalDeltaY) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.totalDeltaY) + (Float.floatToIntBits(this.scale) * 31);
    }

    public final String toString() {
        return "State(scale=" + this.scale + ", totalDeltaY=" + this.totalDeltaY + ")";
    }
}
