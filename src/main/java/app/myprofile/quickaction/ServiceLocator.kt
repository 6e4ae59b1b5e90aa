package app.myprofile.quickaction

import javax.inject.Provider

/**
 * The providers of the complaint screen's view model without a reasons list, which ProviderSwitch
 * (case 2) reads: router, events and the report sender.
 */
class ServiceLocator(
    @JvmField val routerProvider: Provider<*>,
    @JvmField val eventsProvider: Provider<*>,
    @JvmField val sendReportUseCaseProvider: Provider<*>,
)
