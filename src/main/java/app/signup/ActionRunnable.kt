/*
 * Wraps many small deferred tasks in one Runnable. The action code picks a branch, and that branch
 * casts the stored target to the type it expects and runs its work on it. Codes 0, 3 and 6 focus
 * an email or password field and raise the keyboard. Codes 1 and 2 start ad loads, 4 persists a
 * joined list, and 5 finishes a slow intent. Codes 11 and 12 update lifecycle and
 * invalidation-tracker state, and the rest forward to a method on the target's class. A target
 * whose type does not match its code makes run() throw ClassCastException when the task executes,
 * not when it is built.
 */
package app.signup

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.carousel.CarouselLayoutManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import ui.binding.ScrollFormBinding
import ads.InterstitialAdManager
import ioutils.StreamUtils
import listeners.ListenerHolder
import app.core.DependencyContainer
import messaging.IntentTask
import app.ads.RewardedAdController
import app.ui.binding2.InputLayoutBinding
import app.ui.binding2.PasswordComplexityBinding
import viewutils.showKeyboard
import java.io.InputStream

/**
 * Both target and action are fixed at construction, so every run of one instance repeats the same
 * work on the same object.
 */
class ActionRunnable(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        // Any code outside 0–28, negatives included, falls to the else branch and needs an
        // OMInjector target.
        when (action) {
            0 -> {
                val binding = target as InputLayoutBinding
                // Focus is requested before showKeyboard, so the field already holds focus when
                // the keyboard is asked for.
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
                // Holding the lock on the collection keeps it from changing while it is iterated
                // and written.
                synchronized(n.fourth) {
                    val builder = java.lang.StringBuilder()
                    // Each element is followed by the separator, so the result ends with one. For
                    // example, elements "a" and "b" with separator "," give "a,b,", and an empty
                    // collection gives "".
                    for (s in n.fourth) {
                        builder.append(s)
                        builder.append(n.third)
                    }
                    // commit() writes synchronously on the calling thread while the lock is still
                    // held.
                    n.first.edit().putString(n.second, builder.toString()).commit()
                }
            }

            5 -> {
                val n = target as IntentTask
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + n.intent.action + " finishing."
                )
                // The warning is logged first, then the completion source is given a null result
                // so anything waiting on it can continue. The try-variant is used so this does not
                // fail if a result is already set.
                n.completionSource.trySetResult(null)
            }

            6 -> {
                val binding = target as ScrollFormBinding
                binding.etEmail.run {
                    requestFocus()
                    showKeyboard()
                }
            }

            7 -> StreamUtils.closeQuietly(target as InputStream)

            8 -> (target as ListenerHolder).dispatch()

            9 -> (target as CarouselLayoutManager).o0()

            10 -> {
                val inputView = target as View
                val imm = inputView.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 asks for the soft keyboard with no extra options, for whatever view was
                // passed as the target.
                imm.showSoftInput(inputView, 0)
            }


            11 -> {
                val n = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed. For example, counters
                // resumed=0 and started=0 send ON_PAUSE and then ON_STOP, while resumed=1 and
                // started=0 send nothing unless pauseSent was already set.
                val pauseSent = n.resumedCounter == 0;
                val stopSent = n.startedCounter == 0;
                if(pauseSent){
                    n.pauseSent = true;
                    n.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP also requires pauseSent, which may have been set on this run or an
                // earlier one, so a stop is never sent without a pause before it.
                if (stopSent && n.pauseSent) {
                    n.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    n.stopSent = true;
                }
            }

            12 -> {
                val invalidationTracker = target as InvalidationTracker
                // The reset runs under trackerLock, so no other user of that lock sees the tracker
                // half reset.
                synchronized(invalidationTracker.trackerLock) {
                    invalidationTracker.initialized = false
                    invalidationTracker.observedTableTracker.resetTriggerState()
                    invalidationTracker.cleanupStatement?.close()
                }
            }

            // Codes 13 to 28 and the else branch only hand the target to a method of its own
            // class; what they do is defined there.
            13 -> CoroutineWorker.a(target as CoroutineWorker)

            14 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)

            15 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)

            16 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)

            17 -> MaxNativeAdView.c(target as MaxNativeAdView)

            18 -> MaxAdPlacer.c(target as MaxAdPlacer)

            19 -> (target as com.google.android.material.timepicker.e).l()

            20 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)

            21 -> BiddingBaseManager.c(target as BiddingBaseManager)

            22 -> ShowOperationState.a(target as ShowOperationState)

            23 -> BannerView.a(target as BannerView)

            24 -> ScarBannerContainer.a(target as ScarBannerContainer)

            25 -> {
                val listener = target as IUnityAdsInitializationListener
                listener.onInitializationComplete()
            }

            26 -> AnalyticsClient.b(target as VungleThreadPoolExecutor)

            27 -> BaseAd.b(target as BaseAd)

            28 -> BaseAdLoader.a(target as BaseAdLoader)

            else -> OMInjector.a(target as OMInjector)
        }
    }
}
