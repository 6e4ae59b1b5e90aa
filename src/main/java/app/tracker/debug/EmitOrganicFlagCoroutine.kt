/*
 * Emits "organic=true" or "organic=false" into the test view model's organicFlow.
 */
package app.tracker.debug

internal class EmitOrganicFlagCoroutine(
    private val viewModel: TestViewModel,
    private val organic: Boolean
) {

    suspend operator fun invoke() {
        viewModel.organicFlow.emit("organic=$organic")
    }
}
