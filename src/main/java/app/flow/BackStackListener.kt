/*
 * Updates back handling or status bar style when a fragment back stack changes, and the integer
 * mode decides which host it serves and what it changes. Mode 0 enables a flow fragment's back
 * callback while more than one child is present. Mode 1 reads the preference header's private back
 * callback by reflection and toggles it. Any other mode finds the screen on top and records on the
 * host's view model whether that screen wants a light status bar. The fragment must be of the type
 * its mode casts to, or the cast throws.
 */
package app.flow

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import common.LightStatusBarScreen
import common.TabHostFragment

/**
 * mode is fixed at construction, and FlowFragment passes 0.
 */
internal class BackStackListener(
    private val fragment: Fragment,
    private val mode: Int,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        when (mode) {
            0 -> {
                (fragment as FlowFragment<*>).apply {
                    // More than one child means a screen sits above the flow's root: root plus one
                    // pushed screen gives size 2 and enables the callback, while the root alone
                    // gives 1 and lets back fall through.
                    backCallback.isEnabled = childFragmentManager
                        .fragments
                        .size > 1
                }
            }

            1 -> {
                (fragment as PreferenceHeaderFragmentCompat).apply {
                    // Enabled only while the child back stack is empty; the library's callback must
                    // be set before the stack changes or this throws.
                    val callback = PreferenceHeaderFragmentCompat::class.java
                        .getDeclaredField("onBackPressedCallback")
                        .apply { isAccessible = true }
                        .get(this) as OnBackPressedCallback?
                    callback!!.isEnabled = childFragmentManager
                        .backStackEntryCount == 0
                }
            }

            else -> {
                (fragment as FenveLorFragment).apply {
                    // The last fragment in the parent manager's list is taken as the one currently
                    // on top.
                    val fragments = parentFragmentManager.fragments
                    val currentFragment = fragments.lastOrNull()

                    val childFragments = currentFragment
                        ?.childFragmentManager
                        ?.fragments
                        ?.filterIsInstance<BaseViewBindingFragment>() ?: emptyList()

                    val firstChild = when (currentFragment) {
                        is FlowFragment<*> -> childFragments.lastOrNull()
                        is TabHostFragment -> {
                            // Tab children are told apart by visibility, and the first child that
                            // is not hidden counts as the selected tab.
                            val firstChildFragment = childFragments
                                .firstOrNull { it.isHidden.not() }

                            when (firstChildFragment) {
                                is FlowFragment<*> -> firstChildFragment.childFragmentManager
                                    .fragments
                                    .filterIsInstance<BaseViewBindingFragment>()
                                    .lastOrNull()
                                // With no visible tab, the tab host itself is tested for the light
                                // status bar marker.
                                null -> currentFragment
                                else -> firstChildFragment
                            }
                        }

                        else -> currentFragment
                    }

                    viewModel.apply {
                        // The flag comes from the innermost screen found above, so a nested flow's
                        // top screen decides the style rather than its container.
                        isLightStatusBar = firstChild is LightStatusBarScreen
                    }
                }
            }
        }
    }
}
