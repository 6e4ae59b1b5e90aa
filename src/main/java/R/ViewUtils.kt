/*
 * Stateless helpers for text links, insets padding, click wiring, URLs, progress animation and the
 * soft keyboard, mostly thin wrappers over platform calls. Link handling relies on UrlClickSpan,
 * insets on OneShotAttachListener, clicks on ForwardingAction and ThrottledClickListener. The
 * keyboard path goes from runAfterKeyboardHidden to hideKeyboardThen, with the action guarded by a
 * kind 0 ServiceFactoryAction.
 */
package R

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import banner.BannerAdController
import app.flow.BaseScreenFragment
import app.audience.ClickHandler
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.safedk.android.utils.Logger
import keyboard.isImeVisible
import keyboard.KeyboardHideCallback
import ui.ChatType
import app.listeners.ListenerRegistry
import logging.ErrorLogger
import app.core.PaddingInsetsListener

object ViewUtils {

    /**
     * Swaps every URLSpan for a UrlClickSpan over the same range, so a click hands the URL to
     * clickAction instead of opening it, then installs LinkMovementMethod, without which spans get
     * no clicks. Text with no URLSpans is reassigned unchanged.
     */
    fun linkifyUrls(textView: TextView, clickAction: (String) -> Unit) {
        val withSpans = SpannableStringBuilder.valueOf(textView.text)

        withSpans.getSpans(0, withSpans.length, URLSpan::class.java).forEach {
            withSpans.setSpan(
                UrlClickSpan(clickAction, it),
                withSpans.getSpanStart(it),
                withSpans.getSpanEnd(it),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Start and end are read before removal, since a removed span no longer has a
            // position.
            withSpans.removeSpan(it)
        }

        textView.text = withSpans
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Installs a window-insets listener that receives [callback] and the view's
     * initial padding, then requests insets now or once the view is attached.
     */
    fun attachPaddingListener(target: View, callback: (View, WindowInsetsCompat, Rect) -> Unit) {
        // Captured once at install time, so the callback gets the view's original padding even
        // after it has changed it.
        val initial = Rect(
            target.paddingLeft,
            target.paddingTop,
            target.paddingRight,
            target.paddingBottom,
        )
        ViewCompat.setOnApplyWindowInsetsListener(target, PaddingInsetsListener(8, callback, initial))

        // Insets reach only attached views; otherwise the one-shot listener requests them on first
        // attach.
        if (target.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(target)
        } else {
            target.addOnAttachStateChangeListener(OneShotAttachListener(0))
        }
    }

    fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    fun openUrl(context: Context, url: String) {
        // Failures, such as no activity handling the URI, are logged instead of thrown;
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivitySafely(intent)
        }.onFailure {
            ErrorLogger.log(it, "Could not open url")
        }
    }

    fun Context.startActivitySafely(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A null intent does nothing beyond the log line.
        intent ?: return
        startActivity(intent)
    }

    fun animateProgress(view: ProgressBar, progress: Int, duration: Long) {
        // Animates from the bar's current progress to the target; auto-cancel stops any running
        // animator on the same bar and property when this one starts.
        ObjectAnimator.ofInt(
            view, "progress",
            *intArrayOf(view.progress, progress)
        ).apply {
            setDuration(duration)
            interpolator = DecelerateInterpolator()
            setAutoCancel(true)
        }.start()
    }

    /**
     * Each side defaults to the current padding, so callers name only the sides they change.
     */
    fun setPaddingOrKeep(
        view: View,
        left: Int = view.paddingLeft,
        top: Int = view.paddingTop,
        right: Int = view.paddingRight,
        bottom: Int = view.paddingBottom
    ) {
        view.setPadding(
            left,
            top,
            right,
            bottom
        )
    }

    fun runAfterKeyboardHidden(fragment: BaseScreenFragment, action: () -> Unit) {
        // With no focused view a new unattached View serves as anchor; with no activity nothing
        // happens and action never runs.
        val anchor = fragment.activity?.currentFocus ?: View(fragment.requireContext())

        // The action only runs while the fragment is at least started.
        fragment.activity?.hideKeyboardThen(anchor, ServiceFactoryAction(0, fragment, action))
    }

    fun setClickAction(view: View, withThrottling: Boolean, action: ((View) -> Unit)?) {
        if (action == null) {
            view.setOnClickListener(null)
            return
        }
        if (withThrottling) {
            // Kind 0 makes ForwardingAction pass the clicked view itself to action.
            view.setOnClickListener(ThrottledClickListener(ForwardingAction(0, action)))
        } else {
            view.setOnClickListener(ClickHandler(action, 2))
        }
    }

    fun showBannerAd(fragment: Fragment, rotationPause: Int) {
        val controller = fragment.activity as? ChatType

        // Does nothing unless the host activity is a ChatType.
        controller?.let {
            ((it as AppActivity).adsBannerManager as BannerAdController).show(rotationPause)
        }
    }

    /**
     * Runs [onHidden] right away when the soft keyboard is not visible, otherwise
     * queues it in [ListenerRegistry]; then hides the keyboard and clears focus
     * from [anchor].
     */
    fun FragmentActivity.hideKeyboardThen(anchor: View, onHidden: () -> Any) {
        if (anchor.isImeVisible()) ListenerRegistry.listeners.add(KeyboardHideCallback(onHidden)) else onHidden()

        // Hiding is skipped if the input method service is unavailable; the callback was already
        // run or queued either way.
        ContextCompat.getSystemService(this, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(anchor.windowToken, 0)

        anchor.clearFocus()
    }

    /** For the Java callers, whose action is a ServiceFactoryAction (a () -> Any). */
    @JvmStatic
    fun runAfterKeyboardHidden(fragment: BaseScreenFragment, action: ServiceFactoryAction) =
        runAfterKeyboardHidden(fragment) { action() }
}
