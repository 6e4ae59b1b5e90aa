package keyboard

/**
 * What runs once the keyboard is hidden after a navigation step. kind 1, the one navigation uses,
 * has nothing more to do: the keyboard is only hidden so it does not stay over the next screen.
 */
class HideKeyboardCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
