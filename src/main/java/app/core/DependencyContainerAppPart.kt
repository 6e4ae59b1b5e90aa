package app.core

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import app.signup.ActionRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Roles that were library internals merged in are dropped: Kotlin reflect's annotation argument visitor and
// Java resolver context, Firebase components' restricted container, Firebase Auth's registrar and reCAPTCHA
// task cache. Firebase Messaging's topic operation queue compiles and stays.
/**
 * Holds five untyped slots whose meaning depends on the constructor or factory that created the instance.
 */
class DependencyContainer {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor()

    companion object {
        @JvmStatic
        fun loadTopicQueue(sharedPreferences: SharedPreferences?, executor: Executor?): DependencyContainer {
            val container = DependencyContainer()
            container.fourth = ArrayDeque<String>()
            container.first = sharedPreferences
            container.second = "topic_operation_queue"
            container.third = ","
            container.fifth = executor
            // Loading, peeking and removing all lock this same deque, so they never interleave.
            synchronized(container.fourth as ArrayDeque<String>) {
                (container.fourth as ArrayDeque<String>).clear()
                val storage = (container.first as SharedPreferences).getString(container.second as String, "")
                // Only a stored value that contains the separator is parsed, and empty items are
                // dropped. For example, "a,,b," loads [a, b].
                if (!TextUtils.isEmpty(storage) && storage!!.contains(container.third as String)) {
                    val split = storage.split(container.third as String)
                    if (split.size == 0) Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    for (item in split) {
                        if (!TextUtils.isEmpty(item)) (container.fourth as ArrayDeque<String>).add(item)
                    }
                }
            }
            return container
        }
    }

    fun peekTopicOperation(): String? {
        synchronized(fourth as ArrayDeque<String>) { return (fourth as ArrayDeque<String>).peek() }
    }

    fun removeTopicOperation(operation: String?): Boolean {
        synchronized(fourth as ArrayDeque<String>) {
            // The follow-up is submitted only when an item was actually removed, and it is
            // submitted while the lock is still held. fifth must be an Executor.
            val removed = (fourth as ArrayDeque<String>).remove(operation)
            if (removed) (fifth as Executor).execute(ActionRunnable(this, 4))
            return removed
        }
    }

}
