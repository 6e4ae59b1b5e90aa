package navigation

import androidx.fragment.app.Fragment
import app.navigation2.Screen
import router.parcel.NavigationRequest

/** A fragment screen under key (the creator's class name when null) that fragment builds. */
fun createScreen(key: String? = null, fragment: () -> Fragment): Screen =
    NavigationRequest(key) { fragment() }
