/*
 * Packs many unrelated callback and helper implementations into one class: each interface method
 * casts the single target object to the class it needs, and a few methods also branch on type. An
 * instance is therefore usable only through the methods that match the target it was built with,
 * and any other call throws ClassCastException. The byte-reading methods share an InputStream
 * target, the task listeners share a CountDownLatch, and pushByteString keeps a Stack of byte
 * strings. The companion holds one shared instance whose target is empty until assigned elsewhere,
 * and the logging helpers read it on every call.
 */
package billing

import ads.RewardedAdWrapper
import analytics.AnalyticsEventReceiver
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsEvents
import app.billing3.VerifyPurchaseApi
import app.bytes.ByteString
import app.bytes.RopeByteString
import app.metadata.loading.ClassData
import app.metadata.loading.ClassFinder
import app.ui.dialog.ZoomCallbacks
import async.CompletableResult
import async.ResultJob
import attribution.AttributionListener
import auth.RecaptchaConfigException
import billing.result.VerificationError
import breadcrumbs.BreadcrumbSource
import classids.ClassId
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import core.SimpleCallback
import crash.BreadcrumbReceiver
import crash.LogTask
import crypto.InstanceFactory
import crypto.InstanceProvider
import deserialization.DeserializedPackageFragment
import app.audience.FragmentProvider
import errorhandling.ErrorHandler
import errors.AppError
import errors.NoConnectionError
import errors.ServerError
import fonts.TypefaceApplier
import fragments.PackageFragmentUtils
import imageheader.ByteReader
import imageheader.EndOfStreamException
import json.InstanceConstructor
import myprofile.MyProfileFragment
import textlayout.TextLayoutHelper
import tracking.ReportTask
import treewalk.TreeWalker
import viewability.ChildViewProcessor
import viewability.ViewStateProcessor
import viewstate.ViewStateUtils
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.Stack
import java.util.concurrent.CountDownLatch
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.resume
import org.json.JSONException
import org.json.JSONObject

internal class MultiTypeHandler : ByteReader, ViewStateProcessor, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, InstanceFactory, ErrorHandler, InstanceConstructor, AttributionListener, ClassFinder,
    ZoomCallbacks, SimpleCallback, Continuation<RecaptchaTasksClient, Task<String>>, TypefaceApplier,
    AnalyticsEventReceiver, BreadcrumbSource, AdViewParentApi, OnUserEarnedRewardListener {

    /**
     * Chooses the branch in onZoomReset and onZoomConfirm (7 against anything else) and, in the
     * one-argument constructor, which object becomes target.
     */
    val type: Int
    /**
     * One delegate or working object for every method; nothing checks its class until a method
     * casts it.
     */
    var target: Any? = null

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(type: Int) {
        this.type = type
        // Type 4 gives the reusable location array for getState, type 5 a one-count latch released
        // by the task listeners, and any other type the byte-string stack for pushByteString.
        target = when (type) {
            4 -> IntArray(2)
            5 -> CountDownLatch(1)
            else -> Stack<ByteString>()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onZoomReset() {
        // With type 7 the target is a suspended continuation waiting for the user's answer, and
        // false means the zoom was reset; a continuation can be resumed only once, so a second
        // call would throw.
        when (type) {
            7 -> (target as kotlin.coroutines.Continuation<Boolean>).resume(false)
            else -> {
                val viewModel = (target as MyProfileFragment).viewModel
                viewModel.analytics.logEvent(AnalyticsEvents.DeleteAnswer, mapOf("delete_answer" to "no"))
            }
        }
    }

    override fun setErrorVisible(visible: Boolean) {
        (target as InfoErrorView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onErrorNetwork(error: NoConnectionError) {
        (target as InfoErrorView).showError(2132017397, 2132017698)
    }

    override fun onErrorServer(error: ServerError) {
        (target as InfoErrorView).showError(2132017399, 2132017704)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any {
        return (target as InstanceProvider).getInstance(algorithm, null)
    }

    override fun getState(view: View?): JSONObject {
        if (view == null) {
            // A null view reports an all-zero position and size rather than failing.
            return ViewStateUtils.createState(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        val location = target as IntArray
        // Writes the on-screen x and y into the shared IntArray target, so results from calls that
        // overlap would mix.
        view.getLocationOnScreen(location)
        return ViewStateUtils.createState(location[0], location[1], width, height)
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Kotlin evaluates left to right, so the first byte is the high one: bytes 0x12 then 0x34
        // give 0x1234, which is 4660.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        // Returns the first match from the deserialized fragments of the class's package and skips
        // fragments of any other kind; null means no fragment knows the class.
        for (fragment in PackageFragmentUtils.collectPackageFragments(target as FragmentProvider, packageFqName)) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    override fun read(count: Int, buffer: ByteArray): Int {
        var total = 0
        var lastRead = 0
        // Loops because a single InputStream.read may return fewer bytes than asked for, filling
        // buffer from index 0 up to count.
        while (total < count) {
            lastRead = (target as InputStream).read(buffer, total, count - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // End of stream is an error only when nothing at all was read; a short read, such as 3 of
        // 10 bytes before the end, returns 3. A count of 0 returns 0 without reading.
        if (total == 0 && lastRead == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    override fun isViewWatched(
        view: View?,
        id: JSONObject?,
        callback: ChildViewProcessor,
        visible: Boolean,
        minVisiblePercent: Boolean
    ) {
        // Only ViewGroups have children to visit; any other view, and null, is ignored.
        if (view !is ViewGroup) {
            return
        }
        // When visible is true, children go in ascending z order, and children with equal z keep
        // their index order: z values 2, 0, 0 visit the two z = 0 children first, then the z = 2
        // one. Otherwise plain index order is used.
        if (visible) {
            // Children are visited in ascending z order
            val childrenByZ = HashMap<Float, ArrayList<View>>()
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                var list = childrenByZ[child.z]
                if (list == null) {
                    list = ArrayList()
                    childrenByZ[child.z] = list
                }
                list.add(child)
            }
            val zValues = ArrayList(childrenByZ.keys)
            Collections.sort(zValues)
            val iterator = zValues.iterator()
            while (iterator.hasNext()) {
                for (child in childrenByZ[iterator.next()]!!) {
                    (callback as TreeWalker).processView(child, this, id, minVisiblePercent)
                }
            }
        } else {
            for (index in 0 until view.childCount) {
                val childAt = view.getChildAt(index)
                (callback as TreeWalker).processView(childAt, this, id, minVisiblePercent)
            }
        }
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (target as InputStream).read()
        // Turns the -1 end marker into an EndOfStreamException, so callers always get a byte from
        // 0 to 255.
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun onErrorSilent(error: AppError) {
        error.printStackTrace()
    }

    override fun createVersion(arguments: Bundle, name: String) {
        // The target stays null until setAnalyticsReceiver assigns it, and until then events are
        // dropped.
        val receiver = target as BreadcrumbReceiver?
        if (receiver != null) {
            try {
                // The literal prefix goes before the event's JSON from serializeEvent.
                val message = "\$A\$:" + serializeEvent(arguments, name)
                val core = receiver.core
                // Each breadcrumb is stamped with the milliseconds since the receiver core's start
                // time, and it is logged on the controller's task queue rather than on the calling
                // thread.
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                controller.tasks.submit(LogTask(controller, elapsed, message))
            } catch (e: JSONException) {
                // A bundle value that JSON cannot take drops only this one event, with a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    // Keeps the stack of byte strings ordered so that deeper entries are at least as long as the next depth needs
    @Suppress("UNCHECKED_CAST")
    fun pushByteString(element: ByteString) {
        if (element.isBalanced()) {
            val size = element.size()
            val minLengths = RopeByteString.minLengths
            // For a size between two table entries the search returns a negative insertion point,
            // and the next two steps turn it into the index of the largest entry not above the
            // size. For example, -5 becomes -4 and then 3.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // The minimum length one depth up; a top entry shorter than this must be merged before
            // the new element can be pushed.
            val nextLength = minLengths[depth + 1]
            val stack = target as Stack<ByteString>
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val depthLength = minLengths[depth]
                var left = stack.pop()
                // Merges the small entries on top into one left rope, taking older entries as left
                // children so the bytes keep their order.
                while (!stack.isEmpty() && stack.peek().size() < depthLength) {
                    val previous = stack.pop()
                    left = RopeByteString(previous, left)
                }
                // The new element always goes on the right, after everything that was already on
                // the stack.
                var rope = RopeByteString(left, element)
                // Keeps folding earlier entries into the rope until the one below is at least the
                // minimum length for the depth above the rope's own. The depth is found with the
                // same search-and-adjust steps used for element.
                while (!stack.isEmpty()) {
                    val lengths = RopeByteString.minLengths
                    var ropeDepth = Arrays.binarySearch(lengths, rope.length)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val threshold = lengths[ropeDepth]
                    if (stack.peek().size() >= threshold) {
                        break
                    }
                    val previous = stack.pop()
                    rope = RopeByteString(previous, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(element)
        } else {
            // An unbalanced string is split and its halves are pushed left first, so the bytes
            // keep their order; only RopeByteString can be split, and any other kind is rejected.
            if (element !is RopeByteString) {
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${element.javaClass}")
            }
            pushByteString(element.left)
            pushByteString(element.right)
        }
    }

    /**
     * Starts a new thread for each call and passes this handler to the report task.
     */
    fun runInBackground(kind: Int, eventUrl: String, displayUrl: String) {
        Thread(ReportTask(this, kind, eventUrl, displayUrl)).start()
    }

    fun onPromotionsResponse(billingResult: BillingResult, list: List<*>?) {
        // The target must be the deferred that a ResultJob completes, as in
        // DeferredResponseListener.
        val deferred = target as CompletableResult
        (deferred as ResultJob).complete(PromotionsResult(billingResult, list))
    }

    suspend fun onValidEvents(purchaseToken: String, groomName: String, transactionId: String) {
        val purchase = (target as VerifyPurchaseApi).verify(purchaseToken, groomName, transactionId)
        // Any result not marked as a success ends the suspension with a VerificationError carrying
        // the server's message.
        if (!purchase.success) {
            throw VerificationError(purchase.message)
        }
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(target as AdView, configuration)
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(p0: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdWrapper).callback.onUserEarnedReward()
    }

    override fun onAttributionData(conversionData: HashMap<String, Any?>?) {
        val listener = target as AttributionListener
        // Null conversion data is passed on as null. Otherwise a new map gets every key with a
        // fixed prefix and the same values, and the caller's map is left unchanged.
        if (conversionData == null) {
            listener.onAttributionData(null)
            return
        }
        val prefixed = HashMap<String, Any?>()
        for ((key, value) in conversionData) {
            prefixed["samsung_" + key] = value
        }
        listener.onAttributionData(prefixed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createEnumSet(): EnumSet<*> {
        val enumSetType = target as Type
        // Only a parameterized type such as EnumSet<Color> names an element class; a raw EnumSet
        // is rejected.
        if (enumSetType !is ParameterizedType) {
            throw com.google.gson.o_2("Invalid EnumSet type: " + enumSetType.toString())
        }
        val elementType = enumSetType.actualTypeArguments[0]
        // The argument must be a concrete class. A wildcard or type variable has no enum class to
        // build from and is rejected.
        if (elementType !is Class<*>) {
            throw com.google.gson.o_2("Invalid EnumSet type: " + enumSetType.toString())
        }
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun onErrorDialog(error: AppError) {
        (target as InfoErrorView).showError(2132017399, 2132017704)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onZoomConfirm() {
        when (type) {
            // With type 7, true tells the waiting coroutine that the zoom was confirmed.
            7 -> (target as kotlin.coroutines.Continuation<Boolean>).resume(true)
            else -> {
                val viewModel = (target as MyProfileFragment).viewModel
                viewModel.analytics.logEvent(AnalyticsEvents.DeleteAnswer, mapOf("delete_answer" to "yes"))
                // The account is deleted only on this confirm path, after the answer is logged;
                // reset only logs "no".
                viewModel.launch { viewModel.deleteAccount() }
            }
        }
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // A negative request skips nothing and returns 0.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            // InputStream.skip may skip fewer bytes than asked, or none, without reaching the end.
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // When skip makes no progress, reading one byte tells a stalled stream from a finished
            // one. At the end the loop stops, and the method returns how many bytes were really
            // skipped.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    override fun onTypefaceChanged(newTypeface: Typeface) {
        val helper = target as TextLayoutHelper
        // The layout is recalculated only when applying the typeface reports a change.
        if (helper.applyTypeface(newTypeface)) {
            helper.recalculate(false)
        }
    }

    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        if (task.isSuccessful) {
            // On success the client runs the RecaptchaAction held in target, and its task becomes
            // this task's result.
            return task.result.executeTask(target as RecaptchaAction)
        }
        val exception = Preconditions.checkNotNull(task.exception)
        // A config-fetch error becomes a successful task, logged at INFO level when that level is
        // enabled. Any other failure is passed on as a failed task.
        if (exception is RecaptchaConfigException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
            }
            return Tasks.forResult("")
        }
        return Tasks.forException(exception)
    }

    override fun setAnalyticsReceiver(receiver: BreadcrumbReceiver) {
        // Replaces any earlier receiver; later createVersion calls write breadcrumbs to this one.
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    companion object {
        /**
         * Built with no target, so logDebug and logWarning drop messages until the target is
         * assigned.
         */
        @JvmField
        val shared = MultiTypeHandler(24, false)

        @JvmStatic
        fun logDebug(message: String, vararg args: Any?) {
            val logger = shared.target as com.fyber.inneractive.sdk.ignite.j_2?
            logger?.d(message, *args)
        }

        @JvmStatic
        fun logWarning(message: String, vararg args: Any?) {
            val logger = shared.target as com.fyber.inneractive.sdk.ignite.j_2?
            logger?.w(message, *args)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
