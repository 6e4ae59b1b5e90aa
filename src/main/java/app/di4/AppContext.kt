package app.di4

import android.content.Context

/**
 * The application's context, as the repositories that read the device's content get it.
 */
class AppContext(val context: Context)
