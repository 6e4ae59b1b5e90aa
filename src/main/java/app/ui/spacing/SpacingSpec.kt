package app.ui.spacing

import app.data.flow.ThemeOptionsProvider
import app.events2.EventStream
import di.ProviderSupplier

/**
 * A provider of an object that needs nothing to be made, picked by [kind]; the shared instances
 * (Sizes, ResourcesHolder, ReasonsHolder, ChatConfig) each hold one kind. A new object on every
 * get().
 */
class SpacingSpec(private val kind: Int) : ProviderSupplier {

    override fun get(): Any = when (kind) {
        // The device's side of the user's events: an event channel (DataSourcePair's local).
        10 -> EventStream()
        // The help center's questions.
        11 -> ThemeOptionsProvider(2)
        // Kinds 7, 9 and 12 are held by constants that nothing reads yet.
        else -> throw IllegalArgumentException("No object for kind $kind")
    }
}
