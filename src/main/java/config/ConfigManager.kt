package config

import app.usecase.NoParams
import app.usecase.UseCase
import either.asEndOrDefault
import kotlinx.coroutines.CompletableDeferred

/**
 * The app's remote settings. Each value is read through the reader of its type, which looks first in
 * the campaign audience's overrides and then in the activated remote config, whose defaults come
 * from the bundled XML. The fetch runs once installation tracking has finished; awaitReady suspends
 * until it has.
 *
 * entriesUseCase gives every key with its value as a string, fetchUseCase fetches and activates the
 * remote config (its parameter true skips the scheduled retry on failure), and the readers are
 * those of type 0 (any), 3 (Long), 4 (String), 2 (Double) and 1 (Boolean).
 */
class ConfigManager(
    private val entriesUseCase: UseCase<Any?, Any>,
    private val fetchUseCase: UseCase<Any?, Any>,
    private val valueReader: UseCase<String, Any>,
    private val longReader: UseCase<String, Any>,
    private val stringReader: UseCase<String, Any>,
    private val doubleReader: UseCase<String, Any>,
    private val booleanReader: UseCase<String, Any>,
) {

    private val ready = CompletableDeferred<Unit>()

    /** A failed read gives the remote config's own default for the type. */
    suspend fun getBoolean(key: String): Boolean = booleanReader(key).asEndOrDefault(false) as Boolean

    suspend fun getLong(key: String): Long = longReader(key).asEndOrDefault(0L) as Long

    suspend fun getString(key: String): String = stringReader(key).asEndOrDefault("") as String

    suspend fun getDouble(key: String): Double = doubleReader(key).asEndOrDefault(0.0) as Double

    /** The value as it is stored: a string, or what the audience's overrides hold. */
    suspend fun fetchValue(key: String): Any = valueReader(key).asEndOrDefault("")

    /** The share, from 0 to 1, of interstitials to show at the placement; its key is the placement. */
    suspend fun chance(placement: String): Double = getDouble(placement)

    /** Every key of the activated config with its value as a string. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEntries(): Map<String, String> =
        entriesUseCase(NoParams).asEndOrDefault(emptyMap<String, String>()) as Map<String, String>

    /**
     * Fetches and activates the remote config; a failure leaves the values last activated in use
     * and a retry scheduled. Readiness is signalled either way.
     */
    suspend fun onInstallationCompleted() {
        try {
            fetchUseCase(false)
        } finally {
            ready.complete(Unit)
        }
    }

    /** Waits until the fetch that installation started has ended. */
    suspend fun processSharedPrefs() = awaitReady()

    suspend fun awaitReady() {
        ready.await()
    }
}
