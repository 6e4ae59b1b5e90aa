package settings

import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the settings kept in the preferences data store. */
object SettingsKeys {
    /** The setting that FlowMapper kind 2 reads and wraps. */
    val VALUE = stringPreferencesKey("value")
}

/** A setting as read from the data store: null when it was never stored. */
data class StoredValue(val value: String?)
