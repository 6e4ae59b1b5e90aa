package app.addcredits.bestoptions

import android.app.Activity
import app.config.PackageType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A pack's purchase as a coroutine block: the store's purchase of type, started from activity.
 * completion is the coroutine machinery's slot and is not used.
 */
internal class PurchaseAction(
    private val viewModel: PurchaseViewModel,
    private val type: PackageType,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PurchaseLauncher(viewModel, type, activity).launch()
    }
}
