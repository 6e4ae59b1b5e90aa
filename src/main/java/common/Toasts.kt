package common

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] as a long toast.
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
