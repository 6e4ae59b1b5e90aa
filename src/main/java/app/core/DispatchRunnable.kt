/*
 * Bundles one deferred call and its arguments as a Runnable, with kind choosing the call. target,
 * first and second are cast to different types in each branch, so a kind paired with the wrong
 * payload fails with ClassCastException only when run. Kind 0, kind 3 and the default branch carry
 * real logic: intent handling that completes a task, work-job completion bookkeeping, and chaining
 * a callable's Task into a completion source. The remaining kinds forward straight to a static
 * helper.
 */
package app.core

import android.content.Intent
import android.webkit.ValueCallback
import androidx.room.QueryInterceptorDatabase
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecKt
import app.completion.CompletionForwarder
import app.config.ConfigData
import app.tasks.ResultFuture
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.util.ImageLoader
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * Runs one of several deferred actions; [kind] selects the action and how the other fields are read.
 */
class DispatchRunnable(val target: Any?, val first: Any?, val second: Any?, val kind: Int) : Runnable {
    /**
     * Fields are cast only inside the chosen branch, so fields a branch does not read may hold
     * anything, including null.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val inputIntent = first as Intent?
                val completionSource = second as TaskCompletionSource<Any?>
                val installJob = target as InstallJob
                // The finally block completes the source with null even when handleIntent throws,
                // so waiters on its Task are released while the exception still leaves run.
                try {
                    installJob.handleIntent(inputIntent)
                } finally {
                    completionSource.setResult(null)
                }
            }
            1 -> {
                val packageName = first
                val configData = second
                val canCollectPackageInfoCallback = target as BiConsumer<String?, ConfigData?>
                canCollectPackageInfoCallback.accept(packageName as String?, configData as ConfigData?)
            }
            2 -> {
                val database = target as QueryInterceptorDatabase
                database.d.a()
            }
            3 -> {
                val processor = target as Processor
                val jobFuture = first as ResultFuture<*>
                val wrapper = second as WorkerWrapper
                // An interrupted or failed future counts as needing a reschedule; otherwise the
                // future's own Boolean value is used.
                val needsReschedule = try {
                    jobFuture.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                // Bookkeeping and listener calls all run under processor.k, so they do not
                // interleave with other code holding that lock.
                synchronized(processor.k) {
                    val id = WorkSpecKt.a(wrapper.f)
                    val workSpecId = id.a
                    val currentWrapper = processor.e(workSpecId)
                    // This is an identity check: processor.c is called only when processor.e
                    // returns this exact wrapper instance, so a different wrapper found under the
                    // same id is not acted on.
                    if (currentWrapper === wrapper) {
                        processor.c(workSpecId)
                    }
                    Logger.e().a(Processor.l, processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule)
                    val executionListeners = processor.j as ArrayList<ExecutionListener>
                    // Each listener gets the same id and reschedule flag while the lock is still
                    // held.
                    for (executionListener in executionListeners) {
                        executionListener.c(id, needsReschedule)
                    }
                }
            }
            // Kinds 4 to 15 only unpack the fields and call a static helper, always passing target
            // as the first argument.
            4 -> {
                val methodName = first as String?
                val eventId = second as String?
                com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, methodName, eventId)
            }
            5 -> {
                val request = first as com.applovin.impl.sdk.network.d?
                val callback = second as AppLovinPostbackListener?
                com.applovin.impl.sdk.network.b_2.f(target as com.applovin.impl.sdk.network.b_2, request, callback)
            }
            6 -> {
                val errorType = first as UnityAds.UnityAdsLoadError
                val message = second as String
                val loadEventsSender = target as LoadOperationState
                LoadOperationState.b(loadEventsSender, errorType, message)
            }
            7 -> {
                val cause = first as UnityAds.UnityAdsInitializationError
                val message = second as String
                val unityAdsInitializationListenerAdapter = target as IUnityAdsInitializationListener
                SdkProperties.a(unityAdsInitializationListenerAdapter, cause, message)
            }
            8 -> {
                val functionValue = first as String
                val returnValue = second as ValueCallback<String>
                WebView.a(target as WebView, functionValue, returnValue)
            }
            9 -> {
                val downloadRequest = first as DownloadRequest
                val downloadListener = second as AssetDownloadListener
                AssetDownloader.a(target as AssetDownloader, downloadRequest, downloadListener)
            }
            10 -> {
                val cause1 = first as Throwable
                val placement1 = second as Placement
                `DefaultAdLoader$fetchAdMetadata$1`.a(target as DefaultAdLoader, cause1, placement1)
            }
            11 -> {
                val placement2 = first as Placement
                val response2 = second as Response
                `DefaultAdLoader$fetchAdMetadata$1`.b(target as DefaultAdLoader, placement2, response2)
            }
            12 -> {
                val baseDir = first as File
                val jsFile = second as File
                // Here target is a File rather than an object with behaviour.
                `MraidJsLoader$downloadJs$1$2`.b(target as File, baseDir, jsFile)
            }
            13 -> {
                val request1 = first as DownloadRequest
                val destFile = second as File
                `MraidJsLoader$downloadJs$1$2`.a(target as AssetDownloadListener.DownloadError, request1, destFile)
            }
            14 -> {
                val configuredUserAgent = first as String
                val requestUrl = second as String
                TpatSender.b(target as TpatSender, configuredUserAgent, requestUrl)
            }
            15 -> {
                val imageLoader = first as ImageLoader
                val callback = second as Function1<*, *>
                // target is the String in this branch and goes ahead of the loader and the
                // callback.
                ImageLoader.a(target as String, imageLoader, callback)
            }
            else -> {
                // Any kind outside 0 to 15, negative ones included, lands here. An exception from
                // call() or from casting its result to Task goes to the completion source instead
                // of escaping run. Later outcomes of the Task reach only the CompletionForwarder
                // continuation running on the executor.
                val resultCallable = target as Callable<*>
                val executor = first as Executor
                val completionSource = second as TaskCompletionSource<*>
                try {
                    (resultCallable.call() as Task<Any?>).continueWith(executor, CompletionForwarder(2, completionSource))
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
        }
    }
}
