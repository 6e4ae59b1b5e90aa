/*
 * Wraps a raw visit as an AdsRewardEvent carrying the visit icon and the info-dialog title
 * resource, printing as Visit(raw=…).
 */
package app.interactions

import app.R
import eventmodels.VisitEvent as RawVisit

/**
 * Событие посещения. [raw] — необработанный объект [RawVisit]
 */
data class VisitEvent(
    override val raw: RawVisit
) : AdsRewardEvent(
    iconRes = R.drawable.ic_visit,
    titleRes = R.string.interactions_info_dialog_visit_title
) {
    override fun toString() = "Visit(raw=$raw)"
}
