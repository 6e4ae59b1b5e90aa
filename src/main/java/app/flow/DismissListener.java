/*
 * Single callback, with no arguments or result, for a dismissal notice.
 */
package app.flow;

public interface DismissListener {
    void onDismiss();
}
