package storage

import localstorage.StorageHolder

/** The storage built over a StorageHolder (ServiceProviderFactory id 26). */
class StorageImpl(val holder: StorageHolder)
