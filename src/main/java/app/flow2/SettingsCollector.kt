package app.flow2

import app.chat2.PreferencesDataSource
import login.LoginCredentials

/**
 * The e-mail and password the user signed up with, kept on the device so they can be shown before
 * signing out.
 */
class SettingsCollector(
    private val saveSource: PreferencesDataSource,
    private val readSource: PreferencesDataSource,
    private val clearSource: PreferencesDataSource,
) {
    fun save(credentials: LoginCredentials) = saveSource(credentials)

    /** Null unless both an e-mail and a password are stored. */
    fun getCredentials(): LoginCredentials? = readSource(true)

    fun clear() = clearSource(Unit)
}
