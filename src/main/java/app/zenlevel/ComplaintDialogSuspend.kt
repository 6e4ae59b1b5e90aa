/*
 * Opens the complaint dialog at once for a profile, passing its public id, the "brivofen" source
 * and the key its result returns under.
 */
package app.zenlevel

import android.os.Bundle
import complaint.ComplaintDialogFragment

internal fun BrivoFenFragment.showComplaintDialog(profileId: String) {
    val complaintDialog = ComplaintDialogFragment()
    complaintDialog.arguments = Bundle().apply {
        putString("public_id", profileId)
        putString("source", "brivofen")
        putString("request_key", "complaint_request_key")
    }
    complaintDialog.showNow(parentFragmentManager, null)
}
