/*
 * Mutable install-tracking state; TrackerGlobals publishes copies of it.
 */
package app.tracker

data class TrackerData(
    var installGuid: String?,
    var sourceId: Int,
    var campaignId: Int,
    var audience: String?,
    var tenjinDeadlineTime: Long,
    var amplitudeDeadlineTime: Long
)
