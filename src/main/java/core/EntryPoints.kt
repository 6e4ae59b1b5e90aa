package core

import androidx.fragment.app.Fragment
import di.LazyFactory

/** The app's component, seen as [type], from a screen. */
fun <T> entryPoint(fragment: Fragment, type: Class<T>): T = LazyFactory.findComponent(fragment, type)
