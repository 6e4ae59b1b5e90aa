package app.notifications2

import app.events.EventListener
import app.registration.RegistrationRepository
import app.settings.ConfigRepository
import app.signup2.SignUpTracker
import javax.inject.Provider
import userproperties.UserPropertiesManager

/**
 * Builds a new object on each get, chosen by kind, from four providers read in constructor order.
 * Kind 10 is the email sign-up use case.
 */
class NotificationsModule(
    private val first: Provider<Any>,
    private val second: Provider<Any>,
    private val third: Provider<Any>,
    private val fourth: Provider<Any>,
    private val kind: Int,
) : Provider<Any> {

    override fun get(): Any = when (kind) {
        10 -> SignUpTracker(
            first.get() as EventListener,
            second.get() as ConfigRepository,
            third.get() as RegistrationRepository,
            fourth.get() as UserPropertiesManager,
        )
        else -> throw IllegalArgumentException("No object of kind $kind")
    }
}
