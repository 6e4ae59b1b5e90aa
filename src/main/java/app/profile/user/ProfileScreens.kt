package app.profile.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.complaint.ui.ComplaintFinishFragment
import app.core.CursorMapper
import app.gallery3.PhotoGalleryTask
import app.navigation2.Screen
import complaint.ComplaintDialogFragment
import router.parcel.NavigationRequest

/** The screens that another user's profile opens. */
class ProfileScreens {

    /** The complaint's success screen, shown once a complaint about the profile went through. */
    fun complaintSuccess(): Screen = NavigationRequest("complaint_finish") { ComplaintFinishFragment() }

    /** The chat with the user [id], on top of the profile. */
    fun chat(id: String): Screen = NavigationRequest(clearContainer = false, creator = CursorMapper(id, "profile", null))

    /** The complaint about the profile [publicId]; its result comes back under "complaint_request_key". */
    fun complaint(publicId: String): Screen = NavigationRequest("complaint", false) {
        ComplaintDialogFragment().apply {
            arguments = Bundle().apply {
                putString("public_id", publicId)
                putString("source", "profile")
                putString("request_key", "complaint_request_key")
            }
        }
    }

    /** The photo viewer over [photos], starting at [position]. */
    fun photos(photos: ArrayList<String>, position: Int): Screen =
        NavigationRequest(null, false) { PhotoGalleryTask(position, "profile", photos).createFragment(it) as Fragment }
}
