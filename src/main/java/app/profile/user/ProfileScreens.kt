package app.profile.user

import app.complaint.ui.ComplaintFinishFragment
import app.navigation2.Screen
import router.parcel.NavigationRequest

/** The screens that another user's profile opens. */
class ProfileScreens {

    /** The complaint's success screen, shown once a complaint about the profile went through. */
    fun complaintSuccess(): Screen = NavigationRequest("complaint_finish") { ComplaintFinishFragment() }
}
