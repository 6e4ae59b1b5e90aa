package localstorage

/** What ServiceProviderFactory id 26 wraps in a storage.StorageImpl; no member is read by callers. */
class StorageHolder
