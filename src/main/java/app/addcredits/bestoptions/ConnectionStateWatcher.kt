/*
 * Warms up the view model's credits manager once when watched.
 */
package app.addcredits.bestoptions

internal class ConnectionStateWatcher(
    private val viewModel: PurchaseViewModel,
) {
    suspend fun watch() {
        viewModel.creditsManager.warmUp()
    }
}
