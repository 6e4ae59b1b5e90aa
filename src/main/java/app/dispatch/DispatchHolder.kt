/*
 * Serves as one adapter object behind many unrelated callback and helper interfaces, where an
 * integer `kind` picks the branch and an untyped `target` holds the collaborator that each method
 * casts to its own type, so an instance works only for the methods matching what it was built
 * with. A bundle-backed instance reads notification fields: `getRawString` resolves a key, falling
 * back to a legacy prefix, and the typed getters build on it. A DAO-backed instance of kind 9
 * stores and loads page events through Room, while other kinds post pages to a remote API. A
 * logger-backed instance sends signed HTTPS requests: `openConnection2` prepares the connection
 * and writes the JSON body, and `sendRequest` reads the reply. The remaining methods delegate to
 * the cast target: token refresh backoff, settings fetch and cache, ad caching, billing results,
 * insets, view traversal, animations and crash handling.
 */
package app.dispatch

import adcache.AdCache
import adnetwork.AdLoadListener
import adnetwork.AdPlacement
import adrequest.AdLoadRequest
import adsession.AdSession
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import animvalue.AnimatableValue
import apiwrap.ServiceWrapper
import banner.BannerAd
import callwrap.ErrorHandlingCall
import chipselect.CheckedStateListener
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.ChipGroup
import controller.ViewerController
import crashcore.CommonUtils
import crashcore.CrashlyticsController
import crashcore.TaskUtils
import crashcore.UncaughtExceptionTask
import deferred.DeferredImpl
import deferred.ResultDeferred
import descriptor.ClassDescriptor
import devicestate.DeviceState
import di.NetworkModule
import entity.PageEventEntity
import enumsupport.EnumOrdinals
import eventstore.EventDao
import exitdialog.ExitAnswerListener
import classids.Name
import fragments.PackageFragmentProvider
import gifparse.HeaderParser
import huaweireferral.HuaweiReferrerRequest
import interstitial.InterstitialAd
import java.io.BufferedReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.net.URL
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import javapackage.JavaPackageFragment
import javax.net.ssl.HttpsURLConnection
import keyframeanim.KeyframeAnimation
import keyframeanim.PathAnimation
import keyframeanim.PointAnimation
import keyframes.Keyframe
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lookup.NoLookupLocation
import media.ResourceTranscoder
import model.PageEvent
import omidlog.OmidLog
import options.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pageapi.PagesApi
import params.EventParams
import platform.BillingResponse
import platform.ConsumeOutcome
import platform.DeviceCategory
import platform.Product
import platform.StatusRelay
import referraldata.ReferrerDetails
import reflectjava.ReflectJavaClass
import remoteapi.RemoteService
import resource.Resource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import rewarded.RewardedAd
import roomtask.DaoCallable
import screen.ViewerScreen
import sessions.SessionRegistry
import settingsapi.SettingsSpiCall
import settingsdata.SettingsCache
import settingsdata.SettingsRequest
import settingsflow.SettingsController
import settingsparse.SettingsJsonParser
import shared.BitmapDrawableResource
import shared.HttpGetRequest
import sync.SaveContinuation
import sync.UploadContinuation
import tokenauth.TokenProvider
import tokenerrors.TokenRefreshException
import tokenrefresh.TokenRefresher
import tracking.TrackedEvent
import treewalk.TreeWalker
import viewability.ChildViewProcessor
import viewability.NodeProcessor
import viewstate.DeviceCategoryMapping
import viewstate.ViewStateJson
import zoom.ZoomResetListener

/**
 * A method whose cast of `target` doesn't match the object passed at construction fails with
 * ClassCastException, so callers must pair each instance only with the interface methods meant for
 * its target.
 */
class DispatchHolder : ResourceTranscoder, OnApplyWindowInsetsListener, CallAdapter<Any, Any>, NetworkStatusListener, ExitAnswerListener, AnimatableValue, OnFailureListener, CheckedStateListener, NodeProcessor, ZoomResetListener, ActivityResultCallback<Any?>, AdLoadListener, SuccessContinuation<Any?, Any?> {

    /**
     * Set once by a constructor and read by insertAll, sendPages, insertEvent, loadEvents and
     * onAdLoaded to choose their branch.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped on purpose of the shared class: each method casts it to its own collaborator type,
     * and it is public so it can be assigned after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so it must be assigned through the field before any method that casts it
     * is called.
     */
    constructor(kind: Int, squeeze: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 9 marks the DAO-backed instance: insertAll, insertEvent and loadEvents work only for
     * it, and sendPages refuses it.
     */
    constructor(dao: EventDao) {
        this.kind = 9
        this.target = dao
    }

    /**
     * Picks a default container from the kind: kind 2 gets the deque that recycle refills, 5 a
     * list, 25 a set, and every other kind a logger, which sendRequest and openConnection2
     * require.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> this.target = ArrayDeque<Any>(0)
            5 -> this.target = ArrayList<Any>()
            25 -> this.target = HashSet<Any>()
            else -> this.target = SdkLogger(DispatchHolder::class.java.simpleName, 0)
        }
    }

    /**
     * Kind 1 is the bundle-backed instance used by getRawString and the typed notification
     * getters.
     */
    constructor(bundle: Bundle?) {
        this.kind = 1
        if (bundle == null) {
            // A null bundle fails at once with the name "data" instead of later inside a getter.
            throw NullPointerException("data")
        }
        // Copying means later puts or removes on the caller's bundle don't change what this
        // instance reads.
        this.target = Bundle(bundle)
    }

    companion object {
        @JvmStatic
        fun stripGcmPrefix(str: String): String {
            // Drops the six-character prefix for log messages, e.g. "gcm.n.ttl" becomes "ttl";
            // keys without the prefix come back unchanged.
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        @JvmStatic
        fun isFlagEnabled(bundle: Bundle): Boolean {
            // Checks the short key and its legacy form "gcm.notification.e"; only the exact string
            // "1" counts, unlike getBoolean, which also accepts "true".
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    /**
     * Synchronized so parsers returned from several threads don't corrupt the deque; clearing
     * rawData and header first keeps the pooled parser from holding the old data. Needs a kind 2
     * instance.
     */
    @Synchronized
    fun recycle(parser: HeaderParser) {
        parser.rawData = null
        parser.header = null
        (target as ArrayDeque<Any>).offer(parser)
    }

    /**
     * Converts every event to an entity in input order and runs DAO operation 6 on the database;
     * the COROUTINE_SUSPENDED marker is passed through so the caller's continuation is resumed
     * later, otherwise the call finished and Unit is returned.
     */
    fun insertAll(items: Array<PageEvent>, continuation: UploadContinuation): Any? {
        when (kind) {
            9 -> {
                // Presized to the input so the list never grows while copying.
                val list = ArrayList<PageEventEntity>(items.size)
                for (item in items) {
                    list.add(PageEventEntity(item.id, item.page, item.date))
                }
                val dao = target as EventDao
                val block = DaoCallable(6, dao, list)
                val result = CoroutinesRoom.c(dao.db, block, continuation)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            else -> {
                // Only the DAO-backed kind can write locally.
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * Every call logs the exit answer as "no" through the controller of the ViewerScreen held in
     * target.
     */
    override fun sendExitAnswer() {
        val controller: ViewerController = (target as ViewerScreen).getController()
        controller.analytics.logEvent(TrackedEvent.EXIT_ANSWER, EventParams.of("exit_answer", "no"))
    }

    /**
     * Resolves a Java class to a descriptor recursively: for a nested class it first resolves the
     * declaring class, then looks up the simple name in that descriptor's inner-class scope; for a
     * top-level class it searches the package. For Outer.Inner, Outer is found in its package and
     * "Inner" in Outer's inner scope.
     */
    fun findClassDescriptor(containerClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = containerClass.getFqName()
        val type = containerClass.klass
        val declaringClass = type.declaringClass
        
        val outerContext = when {
            declaringClass != null -> ReflectJavaClass(declaringClass)
            else -> null
        }
        
        if (outerContext != null) {
            val outerClassDescriptor = findClassDescriptor(outerContext)
            val nestedClassScope = outerClassDescriptor?.getInnerClassesScope()
            val classifier = nestedClassScope?.getContributedClassifier(Name.identifier(type.simpleName), NoLookupLocation.FROM_JAVA_LOADER)
            // Yields null when the outer class can't be resolved, has no scope, or the name maps
            // to something other than a class.
            if (classifier !is ClassDescriptor) {
                return null
            }
            return classifier
        }
        
        // A top-level class's parent name is its package, used to find the package fragment.
        val packageFqName = fqName.parent()
        // Only the first fragment is consulted; when there is none, or it isn't a Java package
        // fragment, the lookup gives null.
        val packageFragment = (target as PackageFragmentProvider).getPackageFragments(packageFqName).firstOrNull() as JavaPackageFragment? ?: return null
        val memberScope = packageFragment.packageScope.javaScope
        return memberScope.findClassByJavaClass(Name.identifier(type.simpleName), containerClass)
    }

    /**
     * The DAO-backed kind 9 refuses; every other kind posts to the PagesApi in target.
     */
    fun sendPages(items: Array<PageEvent>, continuation: UploadContinuation): Any? {
        when (kind) {
            9 -> {
                throw UnsupportedOperationException()
            }
            else -> {
                // Only each event's page value is sent; id and date are dropped, e.g. two events
                // give {"pages": [pageA, pageB]}.
                val pages = ArrayList<Any?>(items.size)
                for (item in items) {
                    pages.add(item.page)
                }
                val body = mapOf("pages" to pages)
                val apiService = target as PagesApi
                val result = apiService.postPages(body, continuation)
                // Passes the suspension marker through unchanged, otherwise reports completion
                // with Unit.
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
    }

    /**
     * Builds the query as a=apiKey, then each encoded param, then h=signature, and posts to the
     * service path. The headers map goes to openConnection2, which writes it as the JSON request
     * body, not as HTTP headers. Results go to the callback and errors are logged.
     */
    fun sendRequest(serviceUrl: String, params: Map<String, Any?>?, headers: Map<String, Any?>?, callback: RequestCallback) {
        val logger = target as SdkLogger

        var url = "?a=" + SdkSession.current.config.apiKey

        // Values are cast to String?, so a value of another type throws ClassCastException here,
        // before the try, and reaches the caller instead of the callback.
        params?.forEach { (key, value) ->
            url += "&${Uri.encode(key)}=${Uri.encode(value as String?)}"
        }

        // The signature covers the query string before the hash parameter is appended
        val hash = SdkUtils.signature(url, SdkSession.current.config.secret)
        url += "&h=$hash"

        // serviceUrl sits between the fixed base path and the query, so it needs its own leading
        // slash.
        val fullUrl = "https://sdk-api-v1.singular.net/api/v1$serviceUrl$url"
        var connection: HttpsURLConnection? = null

        try {
            connection = openConnection2(fullUrl, headers)

            // openConnection2 returns null after logging any setup or serialization failure, so
            // only a short message is reported here.
            if (connection == null) {
                val errorMessage = "Error sending request: connection is null"
                callback.onFailure(errorMessage)
                logger.error(errorMessage)
            } else {
                // The body was already written in openConnection2; reading the code and stream
                // here collects the reply, and an HTTP error status makes getInputStream throw,
                // which is reported through onFailure.
                connection.connect()
                val responseCode = connection.responseCode
                val responseJSON = StringBuffer()
                val inputStream = connection.inputStream
                // Decompresses only when the server answers with gzip, which openConnection2
                // advertises in Accept-Encoding.
                val reader = if (connection.contentEncoding != null && connection.contentEncoding == "gzip") {
                    InputStreamReader(GZIPInputStream(inputStream))
                } else {
                    InputStreamReader(inputStream)
                }
                val bf = BufferedReader(reader)
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    responseJSON.append(line)
                }
                callback.onSuccess(responseCode, responseJSON.toString())
            }

        } catch (e: Throwable) {
            // Catching Throwable turns every failure, including errors thrown while reading, into
            // a failure callback with the exception's message.
            val errorMessage = "Error sending request: message - ${e.message}"
            callback.onFailure(errorMessage)
            logger.error(SdkUtils.describe(e))
        } finally {
            // Disconnects on every path, including the null-connection and failure cases.
            connection?.disconnect()
        }
    }

    /**
     * Requires a non-empty list whose products share one product type, with "play_pass_subs"
     * products left out of the check. Example: [subs, play_pass_subs] passes and [inapp, subs]
     * throws. On success the converted list replaces target.
     */
    fun setProductList(productList: ArrayList<Product>) {
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.");
        }
        // Holds nullable types, so a null product type counts as a distinct type of its own.
        val skuTypeSet = HashSet<String?>();
        for (productDetail in productList) {
            // All products in one request must have the same product type.
            if ("play_pass_subs" != productDetail.productType) {
                skuTypeSet.add(productDetail.productType);
            }
        }
        if (skuTypeSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.");
        }
        target = zzai.zzj(productList);
    }

    /**
     * Stores the insets in the layout's C field only when it fits system windows, otherwise null,
     * and requests a new layout only when that stored value changes, which avoids a layout pass
     * per dispatch.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val toolbarLayout = target as CollapsingToolbarLayout
        var lastWindowInsets: WindowInsetsCompat? = windowInsetsCompat
        if (!toolbarLayout.getFitsSystemWindows()) {
            lastWindowInsets = null
        }
        if (!Objects.equals(toolbarLayout.C, lastWindowInsets)) {
            toolbarLayout.C = lastWindowInsets
            toolbarLayout.requestLayout()
        }
        return windowInsetsCompat.c()
    }

    /**
     * Returns a JSON object from ViewStateJson.create and adds "noOutputDevice", true only when
     * the table entry for the device category is 1. A missing UiModeManager or any non-television
     * mode uses the same fallback category 2.
     */
    override fun buildViewData(view: View): JSONObject {
        val deviceOutputArray = ViewStateJson.create(0, 0, 0, 0)

        val uiModeManager: UiModeManager? = DeviceState.uiModeManager
        val deviceCategory = when (uiModeManager) {
            null -> 2
            else -> when (uiModeManager.currentModeType) {
                Configuration.UI_MODE_TYPE_TELEVISION -> DeviceCategory.TELEVISION
                else -> 2
            }
        }

        // The category's ordinal indexes a precomputed mapping table instead of a direct
        // comparison.
        val noOutputDevice = when (DeviceCategoryMapping.ordinalMapping[EnumOrdinals.ordinal(deviceCategory)]) {
            1 -> true
            else -> false
        }

        try {
            deviceOutputArray.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            // A put failure is only logged; the object is still returned without the flag.
            OmidLog.error("Error with setting output device status", e)
        }

        return deviceOutputArray
    }

    /**
     * Wraps the call in ErrorHandlingCall before handing it to the adapter in target, so that
     * adapter only ever sees the wrapped call.
     */
    override fun adapt(call: Call<Any>): Any {
        val errorHandlingCall = ErrorHandlingCall(call)
        return (target as CallAdapter<Any, Any>).adapt(errorHandlingCall) as Call<*>
    }

    /**
     * Order matters: statusKnown is set and the relay publishes before the new status is stored
     * and each registered listener is told, so listeners read the new status when notified.
     */
    override fun onChanged(navDestination: NetworkStatus) {
        val listener = target as ConnectivityTracker
        listener.statusKnown = true

        (listener.relay as StatusRelay).publish(navDestination)

        listener.status = navDestination
        for (entry in (listener.listeners as HashMap<*, *>).entries) {
            (entry.value as ConnectivityListener).onStatusChanged()
        }
    }

    /**
     * Forwards the billing response code and result extras to the receiver f when it is set, logs
     * when the activity result code isn't RESULT_OK (-1) or the response code is nonzero, and
     * finishes the activity in every case.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val billingActivity = target as ProxyBillingActivityV2
        val activityResultData = activityResult.c
        val responseCode = zzb.zze(activityResultData, "ProxyBillingActivityV2").a

        billingActivity.f?.send(responseCode, activityResultData?.extras)

        val activityResultCode = activityResult.b
        if (activityResultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + activityResultCode
                    + " and billing's responseCode: " + responseCode)
        }
        billingActivity.finish()
    }

    /**
     * Single-event variant of insertAll, running DAO operation 5 with one entity; the same
     * suspension rule applies.
     */
    fun insertEvent(event: PageEvent, continuation: SaveContinuation): Any? {
        when (kind) {
            9 -> {
                val entity = PageEventEntity(event.id, event.page, event.date)
                val eventDao = target as EventDao
                val block = DaoCallable(5, eventDao, entity)
                val result = CoroutinesRoom.c(eventDao.db, block, continuation)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * A null resource stays null; otherwise it is wrapped with the Resources held in target.
     */
    override fun transform(resource: Resource?, options: Options): Resource? {
        return if (resource == null) null else BitmapDrawableResource(target as Resources, resource)
    }

    /**
     * Prepares a POST with 10-second connect and read timeouts, JSON content type and gzip
     * accepted, then writes params as the JSON body at once. Returns the connection ready for
     * sendRequest to read, or null after logging any failure.
     */
    fun openConnection2(url: String, params: Map<String, Any?>?): HttpsURLConnection? {
        val logger = target as SdkLogger

        return try {
            val connection = URL(url).openConnection() as HttpsURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.requestMethod = "POST"
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            connection.setRequestProperty("User-Agent", SdkConstants.USER_AGENT)
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept-Encoding", "gzip")

            try {
                // A null map becomes an empty JSON object, so a body is always written.
                val jsonObj = when (params) {
                    null -> JSONObject()
                    else -> JSONObject(params)
                }

                // use closes the writer and the connection's output stream even if write throws.
                OutputStreamWriter(connection.outputStream, "UTF-8").use { os ->
                    os.write(jsonObj.toString())
                }
            } catch (e: Throwable) {
                // Disconnects before returning null, since the caller never receives this
                // connection to clean up.
                connection.disconnect()
                logger.errorWithCause("Error in JSON Serialization ", e)
                logger.error(SdkUtils.describe(e))
                return null
            }

            connection
        } catch (e: Throwable) {
            logger.error(SdkUtils.describe(e))
            null
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<Any?>) {
        val navRail = target as ChipGroup
        if (navRail.j.d) {
            navRail.getCheckedChipId()
            throw NullPointerException()
        }
    }

    /**
     * True for "1" or, ignoring case, "true"; a missing key gives null, which parseBoolean treats
     * as false.
     */
    fun getBoolean(key: String): Boolean {
        val str = getRawString(key)
        return "1" == str || java.lang.Boolean.parseBoolean(str)
    }

    /**
     * Loads all stored events ordered by date through DAO operation 7, with a fresh cancellation
     * signal for the query, then converts each entity back into a PageEvent in that order.
     */
    suspend fun loadEvents(): List<PageEvent> {
        when (kind) {
            9 -> {
                val eventDao = target as EventDao
                // The first argument is the count of bound parameters, none for this fixed query.
                val sql = RoomSQLiteQuery.d(0, "SELECT * FROM events ORDER BY date")
                val cancellationSignal = CancellationSignal()
                val block = DaoCallable(7, eventDao, sql)
                val result = CoroutinesRoom.b(eventDao.db, cancellationSignal, block)
                val vs = result as Iterable<*>
                val items = ArrayList<PageEvent>()
                for (item in vs) {
                    val entity = item as PageEventEntity
                    items.add(PageEvent(entity.id, entity.page, entity.date))
                }
                return items
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * A missing or empty value gives null without logging; text that isn't an int, e.g. "12a", is
     * logged with the key's short name and also gives null.
     */
    fun getInteger(key: String): Int? {
        val str = getRawString(key)
        if (!TextUtils.isEmpty(str)) {
            return try {
                Integer.parseInt(str)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + str + ") into an int")
                null
            }
        }
        return null
    }

    /**
     * Same pattern as getInteger: missing or empty gives null quietly, malformed JSON is logged
     * and gives null.
     */
    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayRaw = getRawString(key)
        if (!TextUtils.isEmpty(jsonArrayRaw)) {
            try {
                return JSONArray(jsonArrayRaw)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + jsonArrayRaw + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Expects exactly three entries, a color string and two ints, e.g. ["#FF0000", 1000, 500]
     * gives [-65536, 1000, 500]. A wrong length or an unparseable color is logged and gives null;
     * non-numeric ints become 0 through optInt.
     */
    fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArray("gcm.n.light_settings") ?: return null
        val result = IntArray(3)
        try {
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }

            val alphaChannel = Color.parseColor(lightSettings.optString(0))
            if (alphaChannel == -16777216) throw IllegalArgumentException("Transparent color is invalid")

            result[0] = alphaChannel
            result[1] = lightSettings.optInt(1)
            result[2] = lightSettings.optInt(2)
            return result
        } catch(e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. Skipping setting LightSettings")
        } catch(e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. ${e.message}. Skipping setting LightSettings")
        }
        return null
    }

    /**
     * Reads the "<key>_loc_args" JSON array and turns each element into a string with optString,
     * so numbers keep their text form; no array gives null.
     */
    fun getLocArgs(key: String): Array<String?>? {
        val args = getJsonArray("${key}_loc_args") ?: return null

        val result = arrayOfNulls<String>(args.length())
        for (i in result.indices) {
            result[i] = args.optString(i)
        }

        return result
    }

    /**
     * Appends "_loc_key", e.g. "gcm.n.title" reads "gcm.n.title_loc_key", with the same
     * legacy-prefix fallback as every raw read.
     */
    fun getLocKey(key: String): String? = getRawString("${key}_loc_key")

    /**
     * Parses the event time as a long; missing or empty gives null, and a non-numeric value is
     * logged and gives null.
     */
    fun getEventTime(): Long? {
        val str = getRawString("gcm.n.event_time")
        if (!TextUtils.isEmpty(str)) {
            return try {
                str!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + str + ") into a long")
                null
            }
        }
        return null
    }

    /**
     * Stores the loaded ad in the request's cache under its placement id: kind 26 expects an
     * interstitial, 27 a rewarded ad and any other kind a banner, so a mismatched ad type throws
     * at the cast.
     */
    override fun onAdLoaded() {
        when (kind) {
            26 -> {
                val adManager = target as AdLoadRequest
                (adManager.cache as AdCache)
                    .loadedAds
                    .put((adManager.placement as AdPlacement).id, adManager.ad as InterstitialAd)
            }
            27 -> {
                val adManager = target as AdLoadRequest
                (adManager.cache as AdCache)
                    .loadedAds
                    .put((adManager.placement as AdPlacement).id, adManager.ad as RewardedAd)
            }
            else -> {
                val adManager = target as AdLoadRequest
                (adManager.cache as AdCache)
                    .loadedAds
                    .put((adManager.placement as AdPlacement).id, adManager.ad as BannerAd)
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Only token refresh failures reschedule; any other exception is ignored.
        if (e !is TokenRefreshException) return

        val logger: Logger = TokenRefresher.logger
        logger.v("Failure to refresh token; scheduling refresh after failure")
        val e_3 = target as TokenProvider
        val refreshService = e_3.refresher as TokenRefresher
        val previousReenqueueSeconds = refreshService.delaySeconds

        // Doubles the delay up to 960 seconds, any other value restarts at 30 seconds
        refreshService.delaySeconds = when (refreshService.delaySeconds.toInt()) {
            30, 60, 120, 240, 480 -> previousReenqueueSeconds * 2
            960 -> 960L
            else -> 30L
        }

        // The stored refresh time and the posted delay use the same new delay, in milliseconds,
        // e.g. 240 s gives now + 240000.
        val nextEnqueueTime = DefaultClock.getInstance().currentTimeMillis() + refreshService.delaySeconds * 1000
        refreshService.nextRefreshTime = nextEnqueueTime
        logger.v("Scheduling refresh for " + refreshService.nextRefreshTime)
        refreshService.handler.postDelayed(refreshService.refreshTask, refreshService.delaySeconds * 1000)
    }

    /**
     * A plain value for the key wins. Otherwise the "_loc_key" name is resolved as a string
     * resource of the package and formatted with the "_loc_args" array when present. A missing
     * name, an unknown resource (identifier 0) or too few format arguments gives null, so the
     * caller keeps its default.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getRawString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }

        val keyName = getLocKey(key)
        if (TextUtils.isEmpty(keyName)) {
            return null
        }

        val id = resources.getIdentifier(keyName, "string", packageName)
        if (id == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }

        val args = getLocArgs(key)
        return if (args == null) {
            resources.getString(id)
        } else {
            try {
                resources.getString(id, *args)
            } catch (e: MissingFormatArgumentException) {
                Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + args.contentToString() + " Default value will be used.", e)
                null
            }
        }
    }

    /**
     * Reads from the bundle held in target; when neither the key nor its legacy form is present,
     * the original key is read and gives null.
     */
    fun getRawString(key: String): String? {
        val bundle = target as Bundle
        var str = key
        // Falls back to the legacy "gcm.notification." prefix when only that key is present
        if (!bundle.containsKey(key) && str.startsWith("gcm.n.")) {
            val legacyKey = if (!str.startsWith("gcm.n.")) {
                str
            } else {
                str.replace("gcm.n.", "gcm.notification.")
            }

            // The legacy key is used only if it actually exists; otherwise the lookup stays on the
            // original key.
            if (bundle.containsKey(legacyKey)) {
                str = legacyKey
            }
        }
        return bundle.getString(str)
    }

    /**
     * Collects the root views of every session whose view is attached, shown and has no fully
     * transparent ancestor, keeps each root once by identity, orders them by z, and walks each
     * with the TreeWalker using target as the node processor. Without a registry nothing is
     * walked.
     */
    override fun traverseChildren(view: View, out: JSONObject, childProcessor: ChildViewProcessor, containsWebView: Boolean, isCaptureEnabled: Boolean) {
        val rootViews = ArrayList<View>()

        val registry = SessionRegistry.instance
        if (registry != null) {
            val sessions = Collections.unmodifiableCollection(registry.sessions) as Collection<AdSession>

            // Capacity hint for the identity map, sized from the number of sessions.
            val rootViewSetSize = sessions.size * 2 + 3
            val seenRootViews: IdentityHashMap<View, View> = IdentityHashMap(rootViewSetSize)
            sessionLoop@ for (session in sessions) {
                val sessionView = session.viewRef.get() as View?
                if (sessionView != null && sessionView.isAttachedToWindow && sessionView.isShown) {
                    // Skip views that have a fully transparent ancestor
                    var currentView: View? = sessionView
                    while (currentView != null) {
                        // Skips the whole session, not just this ancestor, as soon as any view up
                        // the chain has alpha 0.
                        if (currentView.alpha == 0f) continue@sessionLoop
                        val parent = currentView.parent
                        currentView = if (parent is View) parent else null
                    }

                    val rootDecorView = sessionView.rootView
                    // Identity comparison keeps one entry per root view even when several sessions
                    // share a window.
                    if (rootDecorView != null && !seenRootViews.containsKey(rootDecorView)) {
                        seenRootViews[rootDecorView] = rootDecorView

                        // Keep the root views ordered by ascending z
                        val rootDecorViewZValue = rootDecorView.z
                        var index = rootViews.size
                        // Insertion sort: with roots at z [0, 2] a new root at z 1 lands at index
                        // 1, giving [0, 1, 2]; equal z goes after existing entries, so arrival
                        // order is kept.
                        while (index > 0 && rootViews[index - 1].z > rootDecorViewZValue) {
                            index--
                        }
                        rootViews.add(index, rootDecorView)
                    }
                }
            }
        }

        for (rootView in rootViews) {
            (childProcessor as TreeWalker).walk(rootView, target as NodeProcessor, out, isCaptureEnabled)
        }
    }

    override fun createAnimation(): KeyframeAnimation {
        // The keyframe list must be non-empty; a static first keyframe gives a point animation,
        // otherwise a path animation over the whole list.
        return if ((target as List<Keyframe>)[0].isStatic()) PointAnimation(target as List<Keyframe>, 1) else PathAnimation(target as List<Keyframe>)
    }

    /**
     * Delegates to the adapter that adapt hands the wrapped call to, so both report the same type.
     */
    override fun responseType(): Type = (target as CallAdapter<Any, Any>).responseType()
    override fun onZoomReset() {
        (target as ViewerScreen).getController().resetZoom()
    }

    /**
     * Needs at least two entries, e.g. [0, 200, 100] gives those three longs; one entry or fewer
     * is logged and gives null, and non-numeric entries become 0 through optLong.
     */
    fun getVibrateTimings(): LongArray? {
        val vibrateTimingsJsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null

        try {
            if (vibrateTimingsJsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val ls = LongArray(vibrateTimingsJsonArray.length())
            for (i in ls.indices) {
                ls[i] = vibrateTimingsJsonArray.optLong(i)
            }
            return ls
        } catch(e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateTimingsJsonArray. Skipping setting vibrateTimings.")
        } catch(e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateTimingsJsonArray. Skipping setting vibrateTimings.")
        }
        return null
    }

    /**
     * Returns the held list itself, so changes to it show through this view.
     */
    override fun getItems(): List<Any?> = target as List<Any?>

    /**
     * Ignores its input, fetches settings with a GET built from the request data, then caches,
     * logs and publishes them. Always returns a finished task with null, so a failed fetch doesn't
     * fail the chain; it only leaves the cache and the settings task untouched.
     */
    override fun then(input: Any?): Task<Any?> {
        val createJsonCall = this.target as SettingsController

        val settingsRequest = createJsonCall.spiCall as SettingsSpiCall
        val appData = createJsonCall.request as SettingsRequest
        val url = settingsRequest.url as String

        var json: JSONObject? = null

        try {
            val requestParams = SettingsSpiCall.queryParamsFor(appData)
            val httpRequest = HttpGetRequest(url, requestParams)
            // The header map is mutated directly before applyHeaders adds request-specific
            // headers.
            val requestHeaders = httpRequest.headers as HashMap<Any?, Any?>
            requestHeaders["User-Agent"] = "Crashlytics Android SDK/19.1.0"
            requestHeaders["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
            SettingsSpiCall.applyHeaders(httpRequest, appData)

            val requestLogMessage = "Requesting settings from $url"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", requestLogMessage, null)
            }

            val paramsLogMessage = "Settings query params were: $requestParams"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", paramsLogMessage, null)
            }

            // json stays null when the request throws, which skips the whole cache-and-publish
            // block below.
            json = settingsRequest.handleResponse(httpRequest.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
        }

        if (json != null) {
            val receivedAt = (createJsonCall.parser as SettingsJsonParser).parse(json)
            val modifiedAtInSeconds = receivedAt.expiresAtMillis
            val settingsCache = createJsonCall.cache as SettingsCache

            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }

            var fileWriter: FileWriter? = null
            try {
                // The expiry is added before writing, so the cached file carries the time the
                // parser computed.
                json.put("expires_at", modifiedAtInSeconds)
                fileWriter = FileWriter(settingsCache.cacheFile)
                fileWriter.write(json.toString())
                fileWriter.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Closes the writer on success and failure, logging instead of throwing if closing
                // fails.
                CommonUtils.closeOrLog(fileWriter, "Failed to close settings writer.")
            }

            SettingsController.logSettings("Loaded settings: ", json)

            val instanceId = appData.instanceId

            val editor = (createJsonCall.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .edit()
            editor.putString("existing_instance_identifier", instanceId)
            // apply writes the preference in the background without blocking this continuation.
            editor.apply()

            (createJsonCall.settings as AtomicReference<Any?>).set(receivedAt)
            ((createJsonCall.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(receivedAt)
        }

        return Tasks.forResult<Any?>(null)
    }

    /**
     * Stores the received details on the fetcher and delivers them to its listener before counting
     * down the latch, so a thread waiting on the latch sees them in place.
     */
    fun onReferralReceived(referrer: String, clickTimestamp: Long, installBeginTimestamp: Long) {
        Log.d("AttributionParams", "Retrieved referral from Huawei App Gallery - $referrer")
        val referralApiCallsTracker = target as HuaweiReferrerRequest

        val fetcher = referralApiCallsTracker.fetcher
        val details = ReferrerDetails(2, referrer, clickTimestamp, installBeginTimestamp)
        fetcher.details = details
        details.deliverTo(fetcher.listener)
        referralApiCallsTracker.latch.countDown()
    }

    /**
     * True only for a list of exactly one keyframe that is static.
     */
    override fun hasSingleItem(): Boolean {
        return (target as List<Keyframe>).size == 1 && (target as List<Keyframe>)[0].isStatic()
    }

    /**
     * Completes the deferred held in target with the billing response and purchase token paired in
     * one outcome.
     */
    fun completeDeferred(result: BillingResponse, purchaseToken: String) {
        val deferred = target as ResultDeferred
        val outcome = ConsumeOutcome(result, purchaseToken)
        (deferred as DeferredImpl).complete(outcome)
    }

    /**
     * Under the controller's lock, records the crash time, submits the handling task to the
     * background worker and blocks until it finishes. A timeout or any other exception is logged
     * and never rethrown, so the calling thread continues afterwards.
     */
    fun handleUncaughtException(settingsProvider: SettingsController, thread: Thread, ex: Throwable) {
        val controller = target as CrashlyticsController
        synchronized(controller) {
            val s = "Handling uncaught exception \"$ex\" from thread ${thread.getName()}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", s, null)
            }

            val crashTime = System.currentTimeMillis()
            val task = controller.backgroundWorker.submitTask(UncaughtExceptionTask(controller, crashTime, ex, thread, settingsProvider))

            try {
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Returns a copy of the bundle that keeps only the keys starting with "google.c.a." and the "from" key.
     */
    fun filterBundle(): Bundle {
        val ToBeTransferredBundle = target as Bundle
        // The copy is filtered while keys come from the original's key set, which avoids changing
        // a set during iteration. Example: keys google.c.a.e, from and gcm.n.title leave only the
        // first two.
        val result = Bundle(ToBeTransferredBundle)
        for (key in ToBeTransferredBundle.keySet()) {
            if (key.startsWith("google.c.a.") || key == "from") continue
            result.remove(key)
        }
        return result
    }

    /**
     * Creates the Retrofit service from the module's instance after checking it was provided, then
     * wraps it twice, first with mode 7 and then with mode 6, so the mode 6 wrapper is outermost.
     */
    fun createApiService(): ServiceWrapper {
        val retrofit: Retrofit = (target as NetworkModule).retrofit()
        StatusRelay.requireProvided(retrofit)
        val api = retrofit.create(RemoteService::class.java)
        val api2 = ServiceWrapper(api, 7)
        return ServiceWrapper(api2, 6)
    }

    override fun resetAll() {
        val tracker = target as ConnectivityTracker
        // Marks the tracker disconnected before its listener entries are removed.
        tracker.connected = false
        for (entry in (tracker.listeners as HashMap<*, *>).entries.toList()) {
            (ConnectivityTracker.instance.listeners as HashMap<Any?, Any?>).remove(ConnectivityCallback.instance.key)
        }
    }

}
