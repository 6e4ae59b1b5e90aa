package core.factory

import complaint.reason.RepositoryModule

/**
 * The complaint reasons screen's graph, as EventFactoryHolder holds it: ProviderSwitch (case 1)
 * reads its [component].
 */
class ChatType(@JvmField val component: RepositoryModule)
