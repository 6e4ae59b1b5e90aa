package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The home screen among the activity's screens, or null when home is not there. */
fun findHomeFragment(activity: FragmentActivity): HomeFragment? =
    activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? HomeFragment }

/** The home screen of the activity that holds [fragment]; null when detached or home is not there. */
fun findHomeFragment(fragment: Fragment): HomeFragment? = fragment.activity?.let { findHomeFragment(it) }
