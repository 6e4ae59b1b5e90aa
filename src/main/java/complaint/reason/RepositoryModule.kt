package complaint.reason

import javax.inject.Provider

/**
 * The providers of the complaint reasons screen's view model, which ProviderSwitch (case 1) reads:
 * router, events, the reasons list and the report sender.
 */
class RepositoryModule(
    @JvmField val routerProvider: Provider<*>,
    @JvmField val eventsProvider: Provider<*>,
    @JvmField val reasonsFactoryProvider: Provider<*>,
    @JvmField val sendReportUseCaseProvider: Provider<*>,
)
