/*
 * Yields the parent fragment for type 0, and otherwise the fragment's view model factory.
 */
package app.complaint.ui

internal class ComplaintLazyProvider(val fragment: ComplaintFinishFragment, val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> fragment.requireParentFragment()
        else -> fragment.viewModelFactory
    }
}
