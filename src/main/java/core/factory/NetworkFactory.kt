package core.factory

import app.myprofile.quickaction.ServiceLocator

/**
 * The complaint screen's graph, as NetworkFactoryHolder holds it: ProviderSwitch (case 2) reads
 * its [component].
 */
class NetworkFactory(@JvmField val component: ServiceLocator)
