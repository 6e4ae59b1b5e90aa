/*
 * Runs as a background WorkManager job that fetches the current Firebase messaging token and
 * uploads it through TokenRepository.saveFirebaseToken. The constructor builds its dependencies
 * from the app's Retrofit instance, in the same way as SendPushClickWorker. Any exception from the
 * fetch or the upload is logged and turned into a retry.
 */
package com.evrevel.love.dating.meet.friends.push.manager.internal.data.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.AppFactory
import com.google.firebase.messaging.FirebaseMessaging
import data.TokenRepository
import di.AppComponent
import di.AppComponent2
import kotlinx.coroutines.tasks.await
import logging.ErrorLogger
import network.PushTokenApi
import remote.TokenRemoteDataSource

internal class SendTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    lateinit var firebaseMessaging: FirebaseMessaging
    lateinit var tokenRepository: TokenRepository

    init {
        val appComponent = AppFactory[applicationContext] as AppComponent
        firebaseMessaging = FirebaseMessaging.getInstance()
        val retrofit = (appComponent as AppComponent2).retrofit()
        val api = retrofit.create(PushTokenApi::class.java)
        tokenRepository = TokenRepository(TokenRemoteDataSource(api, 3), 2)
    }

    /**
     * Needs no input data because the token is read fresh on every run, so a retried attempt
     * uploads whatever token is current at that time.
     */
    override suspend fun doWork(): Result = try {
        // await suspends until the Firebase task completes and rethrows its failure, which the
        // catch below turns into a retry.
        val token = firebaseMessaging.token.await()
        tokenRepository.saveFirebaseToken(token)
        Result.success()
    } catch (error: Exception) {
        ErrorLogger.logError(error)
        Result.retry()
    }
}
