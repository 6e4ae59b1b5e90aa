/*
 * Runs the tracker's device-data collection as a suspending step.
 */
package app.tracker2

class ConfigFetchContinuation(
    private val tracker: InstallTracker
) {
    suspend operator fun invoke() {
        tracker.deviceDataCollector.collectDeviceData()
    }
}
