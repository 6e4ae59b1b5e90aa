package app.push.notification

import android.content.Intent

/** Makes the intent that opens the app when a notification is tapped. */
fun interface AppIntentProvider {
    fun createIntent(): Intent
}
