/*
 * Clears the stored credential state through the platform CredentialManager, logging any failure
 * instead of rethrowing it, so execute returns Unit even when clearing fails.
 */
package auth.firebase

import logging.ErrorLogger

import usecase.ContinuationImpl

import android.content.Context

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

import app.usecase.DispatcherHolder

class CredentialClearer(
    private val context: Context,
) : ContinuationImpl(5) {

    override suspend fun execute(params: Any): Any? {
        // The cast only checks the argument's type, throwing ClassCastException otherwise; its
        // value is not used.
        params as DispatcherHolder
        return clearCredentialState()
    }

    suspend fun clearCredentialState() {
        try {
            CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            ErrorLogger.e(e)
        }
    }
}
