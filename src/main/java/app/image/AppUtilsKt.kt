/*
 * Collects standalone Android and coroutine helpers: clipboard and keyboard access, dp conversion,
 * a Date saved in SharedPreferences, image decoding from a content Uri, FileProvider temp-file
 * Uris, theme names per Gender, and coroutine loops and retries. putDate and getDate pair up
 * through -1, which stands for a null date. launchInScope and retryWithDelay suspend with delay
 * between calls of the block they are given.
 */
@file:JvmName("AppUtilsKt")

package app.image

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config.Gender
import com.evrevel.love.dating.meet.friends.R
import app.flow.BaseStatusBarFragment
import kotlinx.coroutines.Dispatchers
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

fun Context.copyToClipboard(value: String) {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("", value))
}

/**
 * associate builds a LinkedHashMap, so the cast holds and keys keep their original order without
 * the null-valued entries.
 */
fun <K, V> Map<K, V?>.filterNonNullValues() =
  entries.filter { (_, value) -> value != null }.associate { (key, value) -> key to value } as LinkedHashMap<K, V>

/**
 * Man maps to the light theme name and Woman to the dark one.
 */
fun Gender.getThemeName(context: Context): String {
    return context.getString(
        when (this) {
            Gender.Man -> R.string.light_theme_name
            Gender.Woman -> R.string.dark_theme_name
        }
    )
}

fun Gender.getTitle(context: Context): String {
    return context.getString(
        when (this) {
            Gender.Man -> R.string.light_theme_name
            Gender.Woman -> R.string.dark_theme_name
        }
    )
}

fun dpToPx(value: Int): Int {
    // Uses the system-wide density rather than a given context's, and toInt truncates: 3 at
    // density 2.625 gives 7.875, which becomes 7.
    val density = Resources.getSystem().displayMetrics.density
    return (value * density).toInt()
}

fun View.isSoftKeyboardVisible(): Boolean {
    // Gives false when the view has no root insets, such as before it is attached.
    return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}

fun View.showKeyboard() {
    context?.let {
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

}

fun SharedPreferences.putDate(key: String, date: Date?) {
    with (edit()) {
        // A null date is stored as -1, and commit writes synchronously.
        putLong(key, date?.time ?: -1)
        commit()
    }
}

fun SharedPreferences.getDate(key: String): Date? {
    // A stored time of exactly -1 ms also reads back as null.
    return getLong(key, -1).let {
        if (it == -1L) null
        else Date(it)
    }
}

/**
 * Relaunches the current activity's intent in a new task, finishes this activity, then ends the
 * process with status 0.
 */
fun BaseStatusBarFragment.restartApp() {
    val intent: Intent = requireActivity().intent
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    requireActivity().finish()
    startActivity(intent)
    Runtime.getRuntime().exit(0)
}

suspend fun Context.readUri(uri: Uri) = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher; BitmapFactory yields null when the stream cannot be decoded.
    contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
}

fun Context.createTempFileUri(): Uri {
    val fileName = java.util.UUID.randomUUID().toString()
    val fileExtension = ".tmp"
    val file = java.io.File.createTempFile(fileName, fileExtension)
    // getUriForFile needs a FileProvider registered under this package-based authority whose paths
    // cover the temp directory.
    val apkUri = FileProvider.getUriForFile(this, "${packageName}.provider", file)
    return apkUri
}

@Suppress("UNCHECKED_CAST")
fun <C : Collection<*>> MutableStateFlow<C>.removeFromFlowSet(value: Any?) {
    // Copies into a fresh collection of the same kind so that assigning it can emit; if value is
    // absent, the copy equals the old value and StateFlow emits nothing, and in a list only the
    // first occurrence is removed.
    val temp: MutableCollection<Any?> =
        if (this.value is Set<*>) {
            this.value.toMutableSet()
        } else {
            this.value.toMutableList()
        }
    temp.remove(value)
    this.value = temp as C
}

fun CoroutineScope.launchInScope(
    delayTime: Long,
    firstTime: Long,
    action: suspend () -> Unit
) = launch {
    // Waits firstTime once, then runs action forever with delayTime between runs until the Job or
    // scope is cancelled or action throws.
    delay(firstTime)
    while (true) {
        action()
        delay(delayTime)
    }
}

fun randomInt(min: Int, max: Int): Int {
    require(min <= max) { "Illegal Argument".toString() }
    // Math.random is in [0, 1): with min 3 and max 5 this scales to [0, 3), truncates to 0..2 and
    // adds 3, giving 3..5 inclusive.
    return (Math.random() * (max - min + 1)).toInt() + min
}

suspend fun retryWithDelay(
    times: Int,
    block: suspend () -> Unit,
    delayTime: Long = 1000L,
    onError: (Throwable) -> Unit = { throw it }
) {
    var lastException: Throwable = RuntimeException()
    repeat(times) {
        try {
            // A successful call returns from retryWithDelay itself, not just from the repeat
            // lambda.
            return block()
        } catch (e: Throwable) {
            lastException = e
        }
        // The wait also follows the last failed attempt, so times 3 means up to 3 calls and 3
        // delays.
        delay(delayTime)
    }
    // If times is 0 or less, onError gets a bare RuntimeException; if onError returns, the last
    // exception is thrown anyway.
    onError(lastException)
    throw lastException
}
