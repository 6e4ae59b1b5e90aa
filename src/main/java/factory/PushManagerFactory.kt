package factory

import app.push.notification.PushNotificationManager
import di.AppComponent
import di.AppComponentImpl

/** Gives the messaging service the app's push manager, which the app's component holds. */
object PushManagerFactory {

    fun create(appComponent: AppComponent): PushNotificationManager =
        (appComponent as AppComponentImpl).pushNotificationManager()
}
