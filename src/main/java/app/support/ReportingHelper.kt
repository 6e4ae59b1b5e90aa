/*
 * Implements several unrelated callbacks. A bitmap provider allocates a new bitmap on every
 * request and recycles released ones, so nothing is pooled. A stack trace trimmer caps repeated
 * frame cycles, and a settings parser reads a JSON object into Settings. A Task continuation logs
 * failed settings fetches, and static helpers parse a one-dt response and map codes to Gender or
 * MessageType with fixed fallbacks.
 */
package app.support

import bitmaps.BitmapProvider
import errortypes.ErrorType
import exceptions.ExceptionDispatcher
import app.ui.gradient.ColorGradientReader
import billing.MultiTypeHandler
import imagerequests.ImageRequestOptions
import listeners.ProgressListener
import listeners.ProgressSource
import onedt.OneDtResult
import settings.FeatureFlags
import settings.Settings
import settings.SettingsParser
import stacktrace.StackTraceTrimmer

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import java.util.HashMap

import app.config.Gender
import app.config.MessageType

import org.json.JSONException
import org.json.JSONObject

open class ReportingHelper : Continuation<Any?, Any?>, com.bumptech.glide.b_2, SettingsParser, StackTraceTrimmer, ProgressListener, BitmapProvider {

    /**
     * Recycling frees the pixels at once, so the caller must not draw or reuse the bitmap
     * afterwards.
     */
    override fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun obtainFresh(i: Int, i2: Int, config: Bitmap.Config?): Bitmap {
        val result = Bitmap.createBitmap(i, i2, config)
        return result
    }

    override fun clear() {
    }
    override fun obtain(i: Int, i2: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(i, i2, config)
    }

    override fun setLevel(i: Int) {
    }
    override fun trimToLevel(i: Int) {
    }
    /**
     * Walks the trace once, recording each frame's latest index; when a frame recurs, the block
     * from its last sighting up to here is compared with the same-length block starting here.
     * Example: 15 cycles of A,B (30 frames) keep the first pair plus 9 copied pairs, giving 20
     * frames, and the last 5 pairs are dropped.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val seenElements = HashMap<StackTraceElement, Int>()
        val trimmedStackTrace: Array<StackTraceElement?> = arrayOfNulls(stackTrace.size)
        var outputIndex = 0
        var repetitions = 1
        var i = 0
        while (i < stackTrace.size) {
            val element = stackTrace[i]
            val seenIndex = seenElements[element]
            var foundRepetition = false
            var newIndex = i
            if (seenIndex != null) {
                // The candidate cycle length is the distance back to the frame's last sighting.
                val repetitionLength = i - seenIndex
                // We want no more than 10 repetitions of the same pattern
                if (newIndex + repetitionLength <= stackTrace.size) {
                    var isRepetition = true
                    for (offset in 0 until repetitionLength) {
                        if (stackTrace[seenIndex + offset] != stackTrace[i + offset]) {
                            isRepetition = false
                            break
                        }
                    }

                    if (isRepetition) {
                        foundRepetition = true
                        val skippedFrames = i - seenIndex
                        // if we've seen less than 10 repetitions, include all the stack entries
                        if (repetitions < 10) {
                            System.arraycopy(stackTrace, i, trimmedStackTrace, outputIndex, skippedFrames)
                            outputIndex += skippedFrames
                            repetitions++
                        }
                        // Moves i past the whole matched block; only the block's first frame is
                        // re-recorded in seenElements, the skipped frames keep their older
                        // indexes.
                        newIndex += skippedFrames - 1
                    }
                }
            }

            if (!foundRepetition) {
                // Any frame outside a matched cycle resets the count, so a later, separate run of
                // repeats gets its own ten.
                repetitions = 1
                trimmedStackTrace[outputIndex++] = stackTrace[i]
            }

            seenElements[element] = i
            i = newIndex + 1
        }

        @Suppress("UNCHECKED_CAST")
        val finalStackTrace = trimmedStackTrace.copyOfRange(0, outputIndex) as Array<StackTraceElement>

        // When nothing was dropped the original array is returned rather than a copy.
        return if (outputIndex < stackTrace.size) finalStackTrace else stackTrace
    }
    override fun onComplete() {
    }

    override fun onStart(source: ProgressSource?) {
    }

    override fun onProgress(source: ProgressSource?, progress: Float) {
    }

    override fun build(): ImageRequestOptions {
        return ImageRequestOptions()
    }
    @Throws(JSONException::class)
    override fun parseSettings(timeProvider: ReportingHelper, json: JSONObject): Settings {
        // Missing keys fall back to version 0, a 3600-second cache, 10.0 uploads per minute,
        // backoff base 1.2 and a 60-second backoff step.
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 60 * 60) // 1 hour
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Both branches build the reader the same way, so a missing "session" object or key gives
        // a limit of 8.
        val sessionData: ColorGradientReader = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            val maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events",
                    8)
            ColorGradientReader(maxCustomExceptionEvents)
        } else {
            val sessionJson = JSONObject()
            val maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events",
                8)
            ColorGradientReader(maxCustomExceptionEvents)
        }


        // "features" is required; getJSONObject throws JSONException when it is absent, and that
        // propagates out of parseSettings.
        val featuresJson = json.getJSONObject("features")
        val collectReportsEnabled = featuresJson.optBoolean("collect_reports", true)
        val collectAnrEnabled = featuresJson.optBoolean("collect_anrs", false)
        val captureSymbols = featuresJson.optBoolean("collect_build_ids", false)
        val featureFlagData: FeatureFlags = FeatureFlags(collectReportsEnabled, collectAnrEnabled, captureSymbols)

        val expiresAtInMillis = if (json.has("expires_at")) {
            val expiresAt = json.optLong("expires_at")
            expiresAt
        } else {
            // The cache duration is widened to Long before multiplying, so large values cannot
            // overflow; the default 3600 gives now plus 3,600,000 ms, one hour ahead.
            val expiresAt =  System.currentTimeMillis() + cacheDuration.toLong() * 1000
            expiresAt
        }

        return Settings(
            expiresAtInMillis,
            sessionData,
            featureFlagData,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepSeconds
        )
    }

    /**
     * Returns null whether or not the task succeeded; failure is only logged with the task's
     * exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            // Log error if fetching settings failed.
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun parseOneDt(oneDtResponse: String?): OneDtResult {
            if (TextUtils.isEmpty(oneDtResponse)) {
                MultiTypeHandler.logWarning(
                    "%s : empty one dt",
                    "OneDTParser"
                )
                return OneDtResult(-1, "")
            }
            try {
                val oneDtResponseObj = JSONObject(oneDtResponse)
                // get data obj
                val dataObj = oneDtResponseObj.optJSONObject("data")
                return if (dataObj != null && "onedtid".equals(
                        dataObj.optString("propertyName", ""),
                        ignoreCase = true
                    )
                ) {
                    val propertyValue = dataObj.optString("propertyValue", "")
                    val refreshTime = dataObj.optLong("refreshTime", -1)
                    OneDtResult(refreshTime, propertyValue)
                } else {
                    OneDtResult(-1, "")
                }
            } catch (ignored: Exception) {
                ExceptionDispatcher.dispatchException(ErrorType.ONE_DT_PARSE_ERROR, ignored)
                MultiTypeHandler.logWarning(
                    "%s : failed parse one dt",
                    "OneDTParser"
                )
            }
            return OneDtResult(-1, "")
        }

        @JvmStatic
        fun fromCode(code: Int): Gender = Gender.entries.firstOrNull { it.code == code } ?: Gender.Woman
        @JvmStatic
        fun fromValue(value: String): Gender = Gender.entries.firstOrNull { it.value == value } ?: Gender.Woman

        @JvmStatic
        fun fromData(data: String): MessageType = MessageType.entries.firstOrNull { it.key == data } ?: MessageType.Text
    }
}
