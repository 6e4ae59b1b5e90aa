package repository

import androidx.core.os.bundleOf
import app.navigation2.Screen
import app.terms.screen.TermsOfUseFragment
import router.parcel.NavigationRequest

/** The screens that the home screen opens over itself. */
class LocalStore {

    /** The terms of use, shown from home; the screen reads its placement from the arguments. */
    fun termsOfUseScreen(): Screen = NavigationRequest("TermsOfUse") {
        TermsOfUseFragment().apply { arguments = bundleOf("placement" to "home") }
    }
}
