package app.loading

/** A blocking progress indicator that a screen shows while it waits for work. */
interface Loader {
    fun show()

    fun dismiss()
}
