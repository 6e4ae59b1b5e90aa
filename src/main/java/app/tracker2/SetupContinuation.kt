/*
 * Runs the tracker's install-guid polling as the setup step.
 */
package app.tracker2

class SetupContinuation(
    private val tracker: InstallTracker
) {
    suspend operator fun invoke() {
        tracker.pollInstallGuid()
    }
}
