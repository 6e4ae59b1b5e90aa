/*
 * Runs as a background WorkManager job that reports a push click to the server. The constructor
 * assembles the repository from the app's Retrofit instance. doWork then reads the click id from
 * the input data, passes it to savePushClick and asks WorkManager to retry if that fails.
 */
package com.evrevel.love.dating.meet.friends.push.manager.internal.data.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.AppFactory
import data.TokenRepository
import di.AppComponent
import di.AppComponent2
import logging.ErrorLogger
import network.PushTokenApi
import remote.TokenRemoteDataSource

internal class SendPushClickWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    lateinit var tokenRepository: TokenRepository

    /**
     * The object AppFactory returns must be both an AppComponent and an AppComponent2, otherwise
     * construction throws ClassCastException.
     */
    init {
        val appComponent = AppFactory[applicationContext] as AppComponent
        val retrofit = (appComponent as AppComponent2).retrofit()
        val api = retrofit.create(PushTokenApi::class.java)
        tokenRepository = TokenRepository(TokenRemoteDataSource(api, 3), 2)
    }

    override suspend fun doWork(): Result {
        // A missing click_id throws IllegalStateException outside the try, so the work ends as
        // failed rather than being retried.
        val clickId = checkNotNull(inputData.getString("click_id"))
        return try {
            tokenRepository.savePushClick(clickId)
            Result.success()
        } catch (error: Exception) {
            ErrorLogger.logError(error)
            Result.retry()
        }
    }
}
