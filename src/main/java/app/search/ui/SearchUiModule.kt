package app.search.ui

import app.events.EventListener
import app.flow2.SettingsCollector
import app.registration.RegistrationRepository
import app.settings.ConfigRepository
import app.signup2.SignUpUseCase
import install.InstallInfo
import javax.inject.Provider
import userproperties.UserPropertiesManager

/**
 * Builds a new object on each get, chosen by kind, from six providers read in constructor order.
 * Kind 2 is the automatic sign-up use case.
 */
class SearchUiModule(
    private val first: Provider<Any>,
    private val second: Provider<Any>,
    private val third: Provider<Any>,
    private val fourth: Provider<Any>,
    private val fifth: Provider<Any>,
    private val sixth: Provider<Any>,
    private val kind: Int,
) : Provider<Any> {

    override fun get(): Any = when (kind) {
        2 -> SignUpUseCase(
            first.get() as InstallInfo,
            second.get() as EventListener,
            third.get() as ConfigRepository,
            fourth.get() as RegistrationRepository,
            fifth.get() as SettingsCollector,
            sixth.get() as UserPropertiesManager,
        )
        else -> throw IllegalArgumentException("No object of kind $kind")
    }
}
