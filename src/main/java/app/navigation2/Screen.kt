package app.navigation2

/**
 * A destination that commands carry. screenKey names its back stack entry, which BackTo finds it
 * by.
 */
interface Screen {
    val screenKey: String
}
