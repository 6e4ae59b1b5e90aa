package router.parcel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentCreator
import app.navigation2.Screen

/**
 * A fragment screen. key names the fragment and its back stack entry; clearContainer replaces the
 * container's fragment instead of adding on top of it.
 */
open class NavigationRequest(
    private val key: String? = null,
    val clearContainer: Boolean = true,
    val creator: FragmentCreator<FragmentFactory, Fragment>,
) : Screen {
    override val screenKey: String get() = key ?: creator.javaClass.name
}
