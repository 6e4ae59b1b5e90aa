package common

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.listeners.ListenerRegistry
import keyboard.KeyboardHideCallback
import keyboard.isImeVisible

/**
 * Hides the soft keyboard and clears focus from [view], then runs [onHidden]: at once when the
 * keyboard is not showing, else when its hide animation ends (the activity's ImeAnimationCallback
 * drains ListenerRegistry).
 */
fun Activity.hideKeyboard(view: View, onHidden: () -> Any) {
    if (view.isImeVisible()) ListenerRegistry.listeners.add(KeyboardHideCallback(onHidden)) else onHidden()

    // If the service is unavailable the hide call is skipped, but focus is still cleared.
    ContextCompat.getSystemService(this, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)

    view.clearFocus()
}

/**
 * The fragment's form of [Activity.hideKeyboard], anchored on the focused view (or a new,
 * unattached one). [onHidden] only runs while the fragment is at least started.
 */
fun Fragment.hideKeyboard(onHidden: () -> Any) {
    val activity = activity ?: return
    val anchor = activity.currentFocus ?: View(requireContext())
    activity.hideKeyboard(anchor) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onHidden()
    }
}
