package app.support


import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import java.util.HashMap

import app.config.Gender
import app.config.MessageType


// R8 merged Glide's bitmap pool and progress listener and Crashlytics' settings parser and stack
// trace trimmer into this class; those library interfaces are dropped.
open class ReportingHelper : Continuation<Any?, Any?> {

    // Glide bitmap-pool internals (release, obtain, clear, trim) were here; dropped.
    /**
     * Collapses repeated frame cycles, such as deep recursion, to at most 10 copies. Example: a
     * pair X,Y repeated 15 times (30 frames) comes back as its first 10 copies, 20 frames.
     */
    fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val seenElements = HashMap<StackTraceElement, Int>()
        val trimmedStackTrace: Array<StackTraceElement?> = arrayOfNulls(stackTrace.size)
        var outputIndex = 0
        var repetitions = 1
        var i = 0
        while (i < stackTrace.size) {
            val element = stackTrace[i]
            // Only the last index of each frame is kept, so the cycle length is the distance to
            // its most recent occurrence.
            val seenIndex = seenElements[element]
            var foundRepetition = false
            var newIndex = i
            if (seenIndex != null) {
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
                        // Dropped copies still move i past the whole cycle, so they are never
                        // emitted frame by frame.
                        newIndex += skippedFrames - 1
                    }
                }
            }

            if (!foundRepetition) {
                // Any non-repeating frame restarts the count, so a later cycle gets its own 10
                // copies.
                repetitions = 1
                trimmedStackTrace[outputIndex++] = stackTrace[i]
            }

            seenElements[element] = i
            i = newIndex + 1
        }

        // Slots 0 until outputIndex were all filled, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        val finalStackTrace = trimmedStackTrace.copyOfRange(0, outputIndex) as Array<StackTraceElement>

        // When nothing was dropped, the input array itself is returned, as for an empty trace.
        return if (outputIndex < stackTrace.size) finalStackTrace else stackTrace
    }
    // Glide progress-listener and request-option internals and Crashlytics' settings JSON parser
    // were here; dropped.

    override fun then(task: Task<Any?>): Any? {
        // Failure is only logged; the continuation yields null either way.
        if (!task.isSuccessful) {
            // Log error if fetching settings failed.
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    companion object {
        // An ad SDK's OneDT response parser was here (it logged through billing.MultiTypeHandler); dropped.

        @JvmStatic
        fun fromCode(code: Int): Gender = Gender.entries.firstOrNull { it.code == code } ?: Gender.Woman
        @JvmStatic
        fun fromValue(value: String): Gender = Gender.entries.firstOrNull { it.value == value } ?: Gender.Woman

        @JvmStatic
        fun fromData(data: String): MessageType = MessageType.entries.firstOrNull { it.key == data } ?: MessageType.Text
    }
}
