package welcome

import androidx.core.os.bundleOf
import app.flow.FragmentType
import app.navigation2.Screen
import app.signup3.SignUpFragment
import router.parcel.NavigationRequest

/** Where the welcome screen goes next: the sign-up screen, asking the steps of the given type. */
class WelcomeScreensProvider {

    /** The type's name travels in the screen's "type" argument, which SignUpFragment reads. */
    fun signUp(type: FragmentType): Screen = NavigationRequest(creator = {
        SignUpFragment().apply { arguments = bundleOf("type" to type.name) }
    })
}
