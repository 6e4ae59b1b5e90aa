/*
 * Returns the fragment it was built with each time, for use inside a lazy owner.
 */
package app.audience

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider2(
    private val fragment: Fragment,
    private val index: Int,
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
