/*
 * Declares two callbacks, one for a changed zoom and one for a reset.
 */
package app.ui.dialog;

public interface ZoomCallbacks {
    void onZoomChanged();

    void onZoomReset();
}
