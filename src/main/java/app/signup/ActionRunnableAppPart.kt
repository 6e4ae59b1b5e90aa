package app.signup

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.binding.ScrollFormBinding
import ads.InterstitialAdManager
import app.core.DependencyContainer
import app.ads.RewardedAdController
import app.ui.binding2.InputLayoutBinding
import app.ui.binding2.PasswordComplexityBinding
import app.image.showKeyboard
import java.io.InputStream

/**
 * Picks the work by action. The target must be the type its branch casts to, or a
 * ClassCastException is thrown. Actions of the dropped library branches do nothing.
 */
class ActionRunnable(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val binding = target as InputLayoutBinding
                binding.etEmail.run {
                    requestFocus()
                    showKeyboard()
                }
            }

            1 -> (target as InterstitialAdManager).loadAd()

            2 -> (target as RewardedAdController).loadAd()

            3 -> {
                val n = target as PasswordComplexityBinding
                n.etPassword.run {
                    requestFocus()
                    showKeyboard()
                }
            }

            4 -> {
                val n = target as DependencyContainer
                // Holds the collection's lock while joining, so other threads cannot change it
                // mid-iteration. Each element is followed by the separator, the last one included.
                // For example, "a" and "b" give "a" + sep + "b" + sep. commit writes
                // synchronously, not in the background.
                synchronized(n.fourth!!) {
                    val builder = java.lang.StringBuilder()
                    for (s in n.fourth as java.util.ArrayDeque<*>) {
                        builder.append(s)
                        builder.append(n.third)
                    }
                    (n.first as android.content.SharedPreferences).edit().putString(n.second as String, builder.toString()).commit()
                }
            }

            // 5: Firebase Messaging internals (intent timeout of its service) dropped.

            6 -> {
                val binding = target as ScrollFormBinding
                binding.etEmail.run {
                    requestFocus()
                    showKeyboard()
                }
            }

            // Errors from closing are swallowed.
            7 -> try { (target as InputStream).close() } catch (e: java.io.IOException) { }

            // 8, 9: Play services listener and Material carousel internals dropped.

            10 -> {
                val inputView = target as View
                val imm = inputView.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 asks for the keyboard with no extra options.
                imm.showSoftInput(inputView, 0)
            }


            // 11: androidx ProcessLifecycleOwner internals, 12: Room InvalidationTracker internals,
            // 13 and above: WorkManager, AppLovin, Material, Unity Ads and Vungle internals, dropped.
        }
    }
}
