package app.tracker.debug

import androidx.fragment.app.Fragment

// Returns the same fragment whatever the index.
internal class FragmentProvider(
    private val fragment: Fragment,
    private val index: Int
) : () -> Fragment {

    /**
     * No new instance is created; all callers share one fragment.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
