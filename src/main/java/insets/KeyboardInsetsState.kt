package insets

/** Keeps whether the soft keyboard is shown, as the window insets last reported it. */
interface KeyboardInsetsState {
    var isKeyboardVisible: Boolean
}
