package keyboard

/**
 * Waits in app.listeners.ListenerRegistry for the keyboard's hide animation to end, then runs
 * [onHidden] once.
 */
class KeyboardHideCallback(private val onHidden: () -> Any) {
    fun onEnd() {
        onHidden()
    }
}
