/*
 * An empty abstract class: it declares no fields or methods.
 */
package app.ui.dialog;

public abstract class ZoomModeSwitchMap {
}
