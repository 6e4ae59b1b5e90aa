package addcredits2

import app.registration2.RegistrationData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value according to mode and forwards it to downstream. Mode 12 gives the sign-up
 * form's password.
 */
class OfferFlowMapper(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            12 -> downstream.emit((value as RegistrationData).password)
            else -> throw IllegalArgumentException("No mapping of mode $mode")
        }
    }
}
