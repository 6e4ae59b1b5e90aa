/*
 * Shows each received message as a toast in the fragment's context, which requires the fragment to
 * be attached.
 */
package app.flow

import common.showToast

internal class ShowToastCoroutine(private val  fragment: BaseScreenFragment) : suspend (String) -> Unit {

    override suspend fun invoke(message: String) {
        fragment.requireContext().showToast(message)
    }
}
