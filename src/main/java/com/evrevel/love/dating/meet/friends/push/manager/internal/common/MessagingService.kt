/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to a PushNotificationManager that
 * onCreate builds from the application's AppComponent. Incoming messages and new tokens are logged
 * on the calling thread. They are then handed to that manager inside coroutines on Dispatchers.IO,
 * and any error thrown there is sent to ErrorLogger.
 */
package com.evrevel.love.dating.meet.friends.push.manager.internal.common

import app.AppFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.AppComponent
import factory.PushManagerFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.push.notification.PushNotificationManager
import kotlin.coroutines.CoroutineContext

class MessagingService : FirebaseMessagingService(), CoroutineScope {

    /**
     * The getter runs on every access, so each launch in this class gets a newly created
     * SupervisorJob; the exception handler logs failures instead of letting them crash the
     * process.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            ErrorLogger.logError(throwable)
        }

    /**
     * Assigned in onCreate; the message and token callbacks read it, so they rely on onCreate
     * having run first.
     */
    lateinit var appComponent: PushNotificationManager

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification

        ErrorLogger.logVerbose(
            "Message is received.\n" +
                    "Push Click Id: ${message.data["pushToken"]}",
            "\nTitle: ${notification?.title}" +
                    "\nBody:  ${notification?.body}" +
                    "\nImage Url: ${notification?.imageUrl}"
        )

        // notification is null for data-only messages, and handleMessage receives it as-is
        // alongside the full message.
        launch {
            appComponent.handleMessage(
                context = this@MessagingService,
                message = message,
                data = notification
            )
        }
    }

    override fun onNewToken(token: String) {
        ErrorLogger.logVerbose("New Token is available($token)")
        launch {
            appComponent.refreshToken(this@MessagingService)
        }
    }

    override fun onCreate() {
        super.onCreate()
        ErrorLogger.logVerbose("Messaging service has been created")
        // AppFactory[this] must return an AppComponent; any other type fails the cast and makes
        // service creation throw ClassCastException.
        appComponent = PushManagerFactory.create(AppFactory[this] as AppComponent)
    }

    override fun onDestroy() {
        super.onDestroy()
        ErrorLogger.logVerbose("Messaging service has been destroyed")
        cancel()
    }
}
