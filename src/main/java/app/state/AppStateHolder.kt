package app.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentCreator

/** Makes the screen of a flow's root by [kind]: 0 the my-profile tab's profile screen. */
class AppStateHolder(private val kind: Int) : FragmentCreator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = when (kind) {
        0 -> my.profile.screen.MyProfileFragment()
        else -> throw IllegalArgumentException("Unknown kind ($kind)")
    }
}
