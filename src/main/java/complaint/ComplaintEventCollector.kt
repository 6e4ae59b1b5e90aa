package complaint

import android.os.Bundle

/**
 * Collects the complaint dialog's events: each one (a sent complaint or block) hands an empty
 * result to the opener under the dialog's request key and closes the dialog.
 */
class ComplaintEventCollector(
    private val owner: ComplaintDialogFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(event: Unit) {
        val requestKey = ComplaintArgumentLookup(owner, 3).invoke() as String
        owner.parentFragmentManager.setFragmentResult(requestKey, Bundle())
        owner.dismissAllowingStateLoss()
    }
}
