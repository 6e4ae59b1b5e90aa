package counter

import app.settings.ConfigRepository

/** The app's session: the config repository the app hands out as its session provider. */
typealias Session = ConfigRepository
