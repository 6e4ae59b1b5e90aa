package analytics.storage

import app.dispatch.DispatchHolder

/**
 * The Matchete events' two ends: [storage] is the local events table (a DispatchHolder over the
 * events DAO), [sync] posts the pages to the server (a DispatchHolder over SyncApi). [kind] is
 * the tag the DI gives it (14).
 */
class EventDispatchers(
    val kind: Int,
    val storage: DispatchHolder,
    val sync: DispatchHolder,
)
