package app.presentation.flow

/**
 * Where the ad SDK's start stands for the main screen; Unknown until it is known.
 */
enum class InstallJob {
    Unknown,
}
