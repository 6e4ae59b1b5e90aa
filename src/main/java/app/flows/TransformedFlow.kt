package app.flows

import app.registration2.RegistrationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Merged flow mappings: each upstream value is mapped according to kind and sent on. Kind 11 gives
 * the sign-up form's email.
 */
class TransformedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                11 -> collector.emit((value as RegistrationData).email)
                else -> throw IllegalArgumentException("No mapping of kind $kind")
            }
        }
    }
}
