/*
 * Combines many unrelated callback and repository roles in one class: each constructor fixes a tag
 * and stores a role-specific payload in value, and each method casts value to the type its role
 * needs, so calling a method on an instance built for another role fails with a
 * ClassCastException. Only buildViewData and onAdLoaded branch on tag; every other method relies
 * on value alone. The events-queue methods work as a group: insertEvent adds a row and then uses
 * getCount and removeHead to prune it, while getHead and removeHead both find the head row through
 * getMinId. The companion helpers use a database the caller has opened and leave closing it to
 * that caller.
 */
package app.core

import adcache.AdCache
import adcore.AdLoadRequest
import adcore.AdSessionRegistry
import ads.AdLoadListener
import ads.AdUnit
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.error.ApiError
import appopen.AppOpenAdHandle
import bottomsheet.EdgeToEdgeCallback
import bottomsheet.InsetAwareBottomSheetDialog
import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteConsumeCredits
import com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote.RemoteLogin
import com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote.RemoteLoginByToken
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import common.ProductEntry
import common.ProvisionChecks
import concurrency.Lockable
import concurrency.ViewModelLaunch
import coroutinesupport.ScopeRunner
import crashsettings.SettingsData
import crashsettings.SettingsJsonTransform
import crashsettingsfallback.FallbackSettingsTransform
import crashsettingsv3.SettingsV3Transform
import credits.CreditsRepository
import creditserrors.NotEnoughCreditsError
import creditsmodel.CreditCharge
import creditsmodel.CreditsQuery
import app.credits.CreditsApi
import creditsremote.CreditsRangeTask
import creditsremote.CreditsStreamTask
import crypto.EngineStrategy
import crypto.EngineWrapper
import descriptors.ClassDecl
import descriptors.ConstructorDecl
import descriptors.DeclarationVisitor
import descriptors.FunctionDecl
import descriptors.ModuleDecl
import descriptors.PackageViewDecl
import descriptors.PropertyDecl
import descriptors.ScriptDecl
import descriptors.TypeAliasDecl
import descriptorsimpl.GetterDecl
import descriptorsimpl.ReceiverParameterDecl
import descriptorsimpl.SetterDecl
import descriptorsimpl.ValueParameterDecl
import devicestate.DeviceState
import di.AppGraphImpl
import discover.DiscoverFragment
import discover.SwipeResultTask
import enumsupport.EnumOrdinals
import fonts.TypefaceCallback
import indexing.IndexedSource
import interstitial.InterstitialAdHandle
import keyvalues.KeyValueBuilder
import metadata.PackageFragmentDecl
import objectconstruction.InstanceFactory
import omsdk.NodeProcessor
import omsdk.TreeWalkCallback
import omsdkstate.DeviceCategorySwitch
import omsdkstate.ViewStateBuilder
import omsdkwalk.TreeWalker
import prefs.UserPrefs
import profile.ProfileRepository
import profilelocal.LocalProfileSource
import profileremote.ProfileService
import profileremote.RemoteProfileSource
import recaptcha.RecaptchaTokenCall
import referrer.ReferrerFetch
import referrerdata.ReferrerDetails
import reflectaccess.ReflectionSupport
import reflection.DeclarationContainer
import reflection.FunctionImpl
import reflection.ValProperty0
import reflection.ValProperty1
import reflection.ValProperty2
import reflection.VarProperty0
import reflection.VarProperty1
import reflection.VarProperty2
import reflectionerrors.ReflectionInternalError
import retrofit2.Response
import rewarded.RewardedAdHandle
import rewarded.RewardedShowSession
import sessionerrors.AccountNotFoundError
import sessionerrors.AccountRestrictedError
import sessionerrors.InvalidCredentialsError
import sessionerrors.TokenExpiredError
import sessionremote.SessionApi
import sessionsettings.LocalSettingsProvider
import streams.BlockDataStream
import streams.DataStream
import swipecards.CardSwipeListener
import swipecards.SwipeDirection
import textlayout.CollapsingTitleHelper
import tracking.EventQueue
import tracking.EventsDatabaseHelper
import tracking.ProductListResult
import verification.ChildVisitCallback
import verification.ViewNodeProcessor
import verificationstate.ViewBoundsJson
import verificationwalk.ViewTreeWalker
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.locks.Lock
import javax.crypto.NoSuchPaddingException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback holder; [tag] selects which behaviour a multi-role member uses.
 */
open class SessionHandler : NodeProcessor, EngineStrategy, OnApplyWindowInsetsListener, InstanceFactory,
    IndexedSource, LocalSettingsProvider, Continuation<Any?, Any?>, TypefaceCallback, DeclarationVisitor,
    ViewNodeProcessor, ActivityResultCallback<ActivityResult>, AdLoadListener, OnUserEarnedRewardListener,
    CreditsRepository, CardSwipeListener, Lockable {

    /**
     * Role selector, set exactly once by whichever constructor runs; read only by buildViewData (1
     * versus anything else) and onAdLoaded (21, 22 or anything else).
     */
    @JvmField
    val tag: Int

    /**
     * Role payload whose runtime type must match the methods called on this instance, for example
     * a SessionApi for login, a Bundle for the read methods, or an EventsDatabaseHelper for
     * getHead and insertEvent.
     */
    @JvmField
    var value: Any? = null

    /**
     * Uses tag 17 and keeps the product list as value; getFirstValue later reads element 0 of it.
     */
    constructor(result: ProductListResult) {
        tag = 17
        this.value = result.products
    }

    /**
     * Uses tag 14; the visitor methods pass this container into every function and property object
     * they build.
     */
    constructor(container: DeclarationContainer) {
        this.tag = 14
        this.value = container
    }

    /**
     * General constructor in which the caller picks both payload and tag; nothing checks that the
     * two fit together.
     */
    constructor(fd: Any?, bd: Int) {
        tag = bd
        value = fd
    }

    /**
     * Allocates a default payload for the given tag; any tag not listed here gets an empty
     * HashSet.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            8 -> value = LinkedHashMap<Any?, Any?>()
            // Tag 11 leaves value null, so any method that casts value will fail on this instance.
            11 -> {}
            // Two-slot buffer that buildViewData reuses for the x and y screen coordinates instead
            // of allocating a new array on every call.
            15 -> value = IntArray(2)
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Copies the builder's map before wrapping it, so later changes to builder.values do not show
     * up in this read-only view.
     */
    constructor(builder: KeyValueBuilder) {
        this.tag = 20
        this.value = Collections.unmodifiableMap(HashMap(builder.values))
    }

    /**
     * Uses tag 10; lock and unlock delegate to this Lock, so callers must pair them just as they
     * would on the Lock itself.
     */
    constructor(lock: Lock) {
        this.tag = 10
        this.value = lock
    }

    /**
     * Tag 6 loads the application meta-data Bundle for the read methods; any other tag sets up the
     * preferences store and checks whether the app was restored from a backup.
     */
    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            6 -> {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                // Meta-data can be null when the manifest declares none; falling back to
                // Bundle.EMPTY means the read methods always get a Bundle and simply return null.
                value = metaData ?: Bundle.EMPTY
            }
            else -> {
                // Files in the no-backup directory are not restored by Android backup, but shared
                // preferences can be, so a missing marker file together with non-empty preferences
                // means the data came from a restore.
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                value = sharedPreferences
                val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        // createNewFile returns true only when this call created the file, so the
                        // restore check and clearing run once, on the first construction after
                        // install or restore.
                        if (file.createNewFile()) {
                            // Locks on this, the same monitor that the @Synchronized clearPrefs
                            // uses, so the emptiness check and the clearing do not interleave with
                            // another thread on the same instance.
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                clearPrefs()
                            }
                        }
                    } catch (e1: IOException) {
                        // A failed marker creation is only logged; since the file still does not
                        // exist, the whole check runs again on the next construction.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e1.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the session token on success; on failure, a message that passes the check against
     * "Incorrect" becomes InvalidCredentialsError and any other message is carried in an ApiError,
     * with a null message treated as an empty string.
     */
    @Throws(InvalidCredentialsError::class)
    suspend fun login(str1: String, str2: String): String {
        val c2 = (value as SessionApi).login(str1, str2, "YOUR_CLIENT_ID") as RemoteLogin

        if (!c2.success) {
            val str3 = c2.message ?: ""
            if (fe.n_2.Z0(str3, "Incorrect", false)) {
                throw InvalidCredentialsError()
            }
            throw ApiError(0, 6, str3, null)
        }
        return c2.token
    }

    suspend fun loginByToken(str: String): String {
        // The token is sent inside a map under the key "idtoken" rather than as a plain argument.
        val map = mapOf("idtoken" to str)

        val loginByToken = (value as SessionApi).loginByToken(map) as RemoteLoginByToken

        val c3 = loginByToken.success
        val str2 = loginByToken.message

        if (!c3) {
            // Maps known error codes to their own errors: "FBU_001" becomes AccountNotFoundError,
            // "FBU_018" becomes AccountRestrictedError, and any other code, including null,
            // becomes an ApiError with the server message.
            throw when (loginByToken.errorCode) {
                "FBU_001" -> AccountNotFoundError
                "FBU_018" -> AccountRestrictedError
                else -> ApiError(0, 6, str2, null)
            }
        }

        // A reply that reports success but has no token is still treated as a failure.
        return loginByToken.token ?: throw ApiError(0, 6, str2, null)
    }

    /**
     * Checks only the response body text and never the HTTP status; a null body, or a body without
     * the expiry text, returns normally.
     */
    suspend fun checkTokenExpired(str: String) {
        val response = (value as SessionApi).checkToken(str) as Response<*>
        val body = response.body() as String?
        if (body != null && fe.g.c1(body, "Login token has expired", false)) {
            throw TokenExpiredError
        }
    }

    /**
     * commit writes synchronously, so the preferences are empty by the time this returns.
     */
    @Synchronized
    fun clearPrefs() {
        (value as SharedPreferences).edit().clear().commit()
    }

    /**
     * Any tag other than 1 returns the view's screen bounds as JSON; tag 1 ignores the view and
     * reports the device's output state.
     */
    override fun buildViewData(view: View?): JSONObject {
        if (tag != 1) {
            return if (view == null) {
                // A null view is reported as a zero rectangle instead of throwing.
                ViewBoundsJson.create(0, 0, 0, 0)
            } else {
                val width = view.width
                val height = view.height
                // Expects the IntArray(2) from the tag-15 constructor; for example, a 300 by 50
                // view at screen position (40, 120) yields create(40, 120, 300, 50).
                val location = value as IntArray
                view.getLocationOnScreen(location)
                ViewBoundsJson.create(location[0], location[1], width, height)
            }
        }
        var z = false
        val state = ViewStateBuilder.create(0, 0, 0, 0)
        val uiModeManager = DeviceState.uiModeManager
        val currentModeType = uiModeManager?.currentModeType
        val deviceCategory =
            if (currentModeType != null && currentModeType != 1 && currentModeType == 4) com.bumptech.glide.e.b else 2
        // noOutputDevice is set to true only when the mapping table gives 1 for the ordinal of the
        // computed device category; any other result leaves it false.
        when (DeviceCategorySwitch.mapping[EnumOrdinals.ordinalOf(deviceCategory)]) {
            1 -> z = true
        }
        try {
            state.put("noOutputDevice", z)
        } catch (exception: JSONException) {
            com.bumptech.glide.d.c("Error with setting output device status", exception)
        }
        return state
    }

    /**
     * Reads the head event, the row with the smallest _id, without removing it, and returns null
     * when no row has that id; the finally block closes both cursor and database, so each call
     * opens a fresh readable database.
     */
    @Throws(IOException::class)
    fun getHead(): String? {
        var sQLiteDatabase: SQLiteDatabase? = null
        var query: Cursor? = null

        try {
            sQLiteDatabase = (value as EventsDatabaseHelper).readableDatabase
            // Reads the head id before querying, so the value returned always belongs to the row
            // that getMinId found.
            val id = getMinId(sQLiteDatabase)

            query = sQLiteDatabase.query(
                "events",
                arrayOf("value"),
                "_id = ?",
                arrayOf(id.toString()),
                null,
                null,
                null
            )

            query.moveToFirst()

            val eventsJsonString =
                if (query.count == 0) null else query.getString(0)

            EventQueue.logger.logFormat("getHead() _id = %d, value = %s", id, eventsJsonString)

            return eventsJsonString
        } catch (e1: SQLException) {
            // SQL failures are rethrown as IOException, so callers of the queue only have to
            // handle one exception type.
            throw IOException(e1)
        } finally {
            query?.close()
            sQLiteDatabase?.close()
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 if the insert failed;
     * afterwards at most one head row is pruned, so a queue of 10,000 grows to 10,001 and is cut
     * back to 10,000.
     */
    @Throws(IOException::class)
    fun insertEvent(str2: String): Long {

        val contentValues = ContentValues()
        contentValues.put("value", str2)

        var sQLiteDatabase: SQLiteDatabase? = null

        return try {
            sQLiteDatabase = (value as EventsDatabaseHelper).writableDatabase
            val insert = sQLiteDatabase.insert("events", null, contentValues)
            val obj = EventQueue.logger
            obj.log("insert() row = $insert")
            // The count is taken after the insert, so the new row is included when it is compared
            // against the 10,000 limit.
            val value2 = getCount(sQLiteDatabase)
            // Drop the oldest entry once the queue grows past its cap
            if (value2 > 10000L) {
                obj.logFormat("Pruning Queue; current size = %d; max size = %d", value2, 10000)
                // Prunes on the same open database before the finally block closes it; removeHead
                // does not close the database itself.
                removeHead(sQLiteDatabase)
            }
            insert

        } catch (e1: SQLException) {
            throw IOException(e1)
        } finally {
            sQLiteDatabase?.close()
        }
    }

    /**
     * Gathers the distinct root views of the visible, attached ad-session views, orders them by
     * ascending z, and passes each one to the TreeWalker with value as the node processor; if
     * there is no registry, nothing is walked.
     */
    override fun trackImpression(
        view: View?,
        obj: JSONObject?,
        callback: TreeWalkCallback,
        z: Boolean,
        z2: Boolean
    ) {
        val list = ArrayList<View>()
        val registry = AdSessionRegistry.instance
        if (registry != null) {
            val viewStateObservers = Collections.unmodifiableCollection(registry.sessions)

            // IdentityHashMap compares by reference, so a root view is recorded once even when
            // several sessions share it; the capacity is sized from the number of sessions.
            val identityHashMap = IdentityHashMap<View, View>(viewStateObservers.size * 2 + 3)
            sessions@ for (cVar in viewStateObservers) {
                val view2 = cVar.viewRef.get() as View?
                if (view2 != null && view2.isAttachedToWindow && view2.isShown) {
                    // Skip sessions whose view or any ancestor is fully transparent
                    var current: View? = view2
                    while (current != null) {
                        if (current.alpha == 0.0f) {
                            continue@sessions
                        }
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }

                    val rootView = view2.rootView
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap[rootView] = rootView
                        val rootZ = rootView.z
                        // Scans backward past roots with a higher z and inserts there, which keeps
                        // the list sorted and places equal-z roots in arrival order; with z values
                        // [0, 2], a new root at z 1 ends at index 1, giving [0, 1, 2].
                        var i = list.size
                        while (i > 0 && list[i - 1].z > rootZ) {
                            i--
                        }
                        list.add(i, rootView)
                    }
                }
            }
        }
        for (view2 in list) {
            (callback as TreeWalker).visitView(view2, value as NodeProcessor, obj, z2)
        }
    }

    /**
     * Tries GmsCore_OpenSSL and then AndroidOpenSSL, skipping any that are not installed; the
     * first provider that succeeds wins, a failing provider is caught and the next one tried, and
     * if none succeeds the last call lets the engine choose with a null provider.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipherInstance(str: String): Any? {
        val strArr = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val arrayList = ArrayList<Provider>()
        for (index in 0..1) {
            val provider = Security.getProvider(strArr[index])
            if (provider != null) {
                arrayList.add(provider)
            }
        }
        var exceptionRef: Exception? = null
        for (provider in arrayList) {
            try {
                return (value as EngineWrapper).getInstance(str, provider)
            } catch (e2: Exception) {
                if (exceptionRef == null) {
                    exceptionRef = e2
                }
            }
        }

        return (value as EngineWrapper).getInstance(str, null)
    }

    /**
     * Rebuilds the edge-to-edge callback for the new insets each time they change and swaps it
     * into behavior.W, so only the newest callback stays registered there; the insets are returned
     * unchanged, so they are not consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = value as InsetAwareBottomSheetDialog
        val previous = dialog.edgeToEdgeCallback
        if (previous != null) {
            // Removes the old callback before the new one replaces the field; otherwise the old
            // callback would stay in behavior.W after its reference is lost.
            dialog.behavior.W.remove(previous)
        }
        val callback = EdgeToEdgeCallback(dialog.container, insets)
        dialog.edgeToEdgeCallback = callback
        callback.attachToWindow(dialog.window)
        val behavior = dialog.behavior
        val current = dialog.edgeToEdgeCallback
        val callbacks = behavior.W
        // The contains check keeps a second call from adding a duplicate entry.
        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }
        return insets
    }

    /**
     * Fills in the fetch result and applies the details to its target before counting the latch
     * down, so a thread waiting on the latch sees the completed result.
     */
    fun onReferrerRetrieved(referrer: String, clickTimestamp: Long, installTimestamp: Long) {
        Log.d("AttributionParams", "Retrieved referral from Play Store - $referrer")
        val fetch = value as ReferrerFetch
        val result = fetch.result
        val details = ReferrerDetails(1, referrer, clickTimestamp, installTimestamp)
        result.details = details
        details.applyTo(result.target)
        fetch.latch.countDown()
    }

    /**
     * A settings_version of 3 uses the version-3 transform; any other version logs an error and
     * falls back to the default transform. A missing settings_version key throws JSONException
     * from getInt.
     */
    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.",
                null
            )
            transform = FallbackSettingsTransform(13)
        } else {
            transform = SettingsV3Transform()
        }
        return transform.buildFromJson(value as SettingsV3Transform, json)
    }

    /**
     * Gets preferences, the network session and Retrofit from the graph and checks each one with
     * ProvisionChecks.checkProvided before use, then combines a local source and a Retrofit-backed
     * remote source into the repository.
     */
    fun createProfileRepository(): ProfileRepository {
        val graph = value as AppGraphImpl
        val userPrefs = graph.userPrefsProvider.get() as UserPrefs?
        ProvisionChecks.checkProvided(userPrefs)
        val localSource = LocalProfileSource(userPrefs)
        val session = graph.networkSession()
        ProvisionChecks.checkProvided(session)
        val retrofit = graph.retrofit()
        ProvisionChecks.checkProvided(retrofit)
        val service = retrofit.create(ProfileService::class.java)
        val remoteSource = RemoteProfileSource(session, service)
        return ProfileRepository(localSource, remoteSource)
    }

    /**
     * Reads element 0 of the stored product list, so an empty list throws instead of returning a
     * value.
     */
    fun getFirstValue(): String {
        return ((value as zzai<*>)[0] as ProductEntry).productId()
    }

    /**
     * Forwards the code and the intent's extras through ai.g when it is set, logs when the
     * activity result is not RESULT_OK or the code is not 0, and finishes the proxy activity in
     * every case.
     */
    override fun onActivityResult(str: ActivityResult) {
        val ai = value as ProxyBillingActivityV2
        val extras = str.data
        val resultCode = zzb.zze(extras, "ProxyBillingActivityV2").a
        val resultCode2 = ai.g

        resultCode2?.send(resultCode, extras?.extras)

        val resultCodeNew = str.resultCode
        if (resultCodeNew != Activity.RESULT_OK || resultCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCodeNew and billing's responseCode: $resultCode"
            )
        }
        ai.finish()
    }

    /**
     * Returns normally on success; error code "70000" becomes NotEnoughCreditsError and any other
     * failure becomes an ApiError with the server's error text.
     */
    override suspend fun consumeCredits(userId: String, charge: CreditCharge) {
        val credits = (value as CreditsApi).consumeCredits(userId, charge.amount) as RemoteConsumeCredits
        if (!credits.success) {
            if (credits.errorCode == "70000") {
                throw NotEnoughCreditsError
            }
            throw ApiError(0, 6, credits.errorText, null)
        }
    }

    /**
     * Passes this instance to the task together with the query and count, and runs it through
     * ScopeRunner.
     */
    override suspend fun loadRange(count: Int, query: CreditsQuery) {
        ScopeRunner.run(CreditsRangeTask(this, query, count, null), null)
    }

    /**
     * Each call wraps a new CreditsStreamTask bound to this instance in a new stream.
     */
    override fun observeCredits(): DataStream {
        return BlockDataStream(CreditsStreamTask(this, null), 1)
    }

    override fun onCardAppeared(position: Int) {
        val viewModel = (value as DiscoverFragment).viewModel()
        viewModel.appearedPosition.j(position)
    }

    /**
     * A swipe is handled only while a profile is shown: it starts the swipe-result task and then
     * clears the drag state and both hints. With no current profile, nothing changes, not even the
     * hints.
     */
    override fun onCardSwiped(direction: SwipeDirection) {
        val viewModel = (value as DiscoverFragment).viewModel()
        if (viewModel.currentProfile != null) {
            ViewModelLaunch.launch(viewModel, null, null, null, SwipeResultTask(direction, viewModel, null), 15)
            viewModel.isDragging = false
            viewModel.leftSwipeHint.j(false)
            viewModel.rightSwipeHint.j(false)
        }
    }

    override fun onCardCanceled() {
        val viewModel = (value as DiscoverFragment).viewModel()
        viewModel.isDragging = false
        viewModel.leftSwipeHint.j(false)
        viewModel.rightSwipeHint.j(false)
    }

    /**
     * A hint is shown only while the drag ratio is between 0.15 and 0.99 inclusive, so a Left drag
     * at 0.5 shows the left hint and one at 1.0 hides it. Each call updates only the hint for its
     * own direction, and any other direction only sets isDragging.
     */
    override fun onCardDragging(direction: SwipeDirection, ratio: Float) {
        val viewModel = (value as DiscoverFragment).viewModel()
        var visible = true
        viewModel.isDragging = true
        if (!(0.15f <= ratio) || !(ratio <= 0.99f)) {
            visible = false
        }
        if (direction == SwipeDirection.Left) {
            viewModel.leftSwipeHint.j(visible)
        } else if (direction == SwipeDirection.Right) {
            viewModel.rightSwipeHint.j(visible)
        }
    }

    override fun lock() {
        (value as Lock).lock()
    }

    override fun unlock() {
        (value as Lock).unlock()
    }

    /**
     * Saves the loaded ad in the cache under the ad unit id, replacing any earlier entry; tag 21
     * casts it as an interstitial, tag 22 as rewarded, and any other tag as app-open. A null ad
     * stores a null entry.
     */
    override fun onAdLoaded() {
        when (this.tag) {
            21 -> {
                val request = value as AdLoadRequest
                (request.cache as AdCache).loadedAds[(request.adUnit as AdUnit).id] =
                    request.loadedAd as InterstitialAdHandle?
            }
            22 -> {
                val request = value as AdLoadRequest
                (request.cache as AdCache).loadedAds[(request.adUnit as AdUnit).id] =
                    request.loadedAd as RewardedAdHandle?
            }
            else -> {
                val request = value as AdLoadRequest
                (request.cache as AdCache).loadedAds[(request.adUnit as AdUnit).id] =
                    request.loadedAd as AppOpenAdHandle?
            }
        }
    }

    override fun onDismiss() {
        (value as Function0<*>).invoke()
    }

    /**
     * Ignores the reward item and only notifies the session callback.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (value as RewardedShowSession).callback.onUserEarnedReward()
    }

    /**
     * Calls the stored no-argument constructor. An InvocationTargetException is unwrapped so that
     * the RuntimeException carries the constructor's own exception as its cause.
     */
    override fun construct(): Any? {
        val constructor = value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e1: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args",
                e1
            )
        } catch (e1: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args",
                e1.cause
            )
        } catch (e1: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e1
            )
        }
    }

    /**
     * Does nothing for a non-ViewGroup. Otherwise it passes each child to the walker with this as
     * the processor, so deeper levels are visited the same way.
     */
    override fun visitChildren(
        view: View?,
        state: JSONObject?,
        callback: ChildVisitCallback,
        zOrdered: Boolean,
        recursive: Boolean
    ) {
        if (view !is ViewGroup) {
            return
        }
        var i = 0
        if (zOrdered) {
            // Group children by elevation and visit them from lowest to highest
            val byZ = HashMap<Float, ArrayList<View>>()
            while (i < view.childCount) {
                val childAt = view.getChildAt(i)
                var list = byZ[childAt.z]
                if (list == null) {
                    list = ArrayList()
                    byZ[childAt.z] = list
                }
                list.add(childAt)
                i++
            }
            // Sorts the z keys ascending, while children that share a z keep their index order;
            // children with z values [2, 0, 2] are visited in the order child 1, child 0, child 2.
            val keys = ArrayList(byZ.keys)
            Collections.sort(keys)
            for (key in keys) {
                for (child in byZ[key]!!) {
                    (callback as ViewTreeWalker).visitView(child, this, state, recursive)
                }
            }
        } else {
            while (i < view.childCount) {
                val childAt = view.getChildAt(i)
                (callback as ViewTreeWalker).visitView(childAt, this, state, recursive)
                i++
            }
        }
    }

    /**
     * Recalculates the layout only when updateTypeface reports a change, which avoids extra layout
     * passes for a typeface that is already in use.
     */
    override fun applyTypeface(typeface: Typeface) {
        val helper = value as CollapsingTitleHelper
        if (helper.updateTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * On success, forwards the task's token to the call. On failure, logs the task exception and
     * still makes the call with a fixed token, so the call runs either way. If a failed task has
     * no exception, checkNotNull throws.
     */
    override fun then(task: Task<Any?>): Any? {
        val obj = value as RecaptchaTokenCall
        if (task.isSuccessful) {
            return obj.callWithToken(task.result as String?)
        }
        Log.e(
            "RecaptchaCallWrapper",
            "Failed to get Recaptcha token, error - " + Preconditions.checkNotNull(task.exception)
                .message + "\n\n Failing open with a fake token."
        )

        return obj.callWithToken("NO_RECAPTCHA")
    }

    /**
     * Returns null when the key is absent, so callers can tell a missing setting apart from false.
     */
    override fun readEnabledFlag(): Boolean? {
        val c2 = value as Bundle

        return if (c2.containsKey("firebase_sessions_enabled")) {
            c2.getBoolean("firebase_sessions_enabled")
        } else null
    }

    /**
     * Returns null when the key is absent, so callers can tell a missing setting apart from a 0.0
     * rate.
     */
    override fun readSamplingRate(): Double? {
        val c4 = value as Bundle

        return if (c4.containsKey("firebase_sessions_sampling_rate")) {
            c4.getDouble("firebase_sessions_sampling_rate")
        } else null
    }

    override fun readRestartTimeout(): Duration? {
        val c3 = value as Bundle

        // The stored value is read as a whole number of seconds, so 1800 becomes a 30-minute
        // Duration.
        return if (c3.containsKey("firebase_sessions_sessions_restart_timeout")) {
            c3.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else null
    }

    override suspend fun updateSettings() {
    }

    override fun elementAt(index: Int): Any? {
        throw UnsupportedOperationException()
    }

    /**
     * Builds function objects bound to the container from the tag-14 constructor; the getter,
     * setter and constructor visits below all go through this method.
     */
    override fun visitFunction(descriptor: FunctionDecl, data: Any?): Any? {
        return FunctionImpl(value as DeclarationContainer, descriptor)
    }

    override fun visitGetter(descriptor: GetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitSetter(descriptor: SetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitConstructor(descriptor: ConstructorDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Picks the property class from mutability and the number of receivers (0 to 2); for example,
     * a mutable property with both a dispatch and an extension receiver becomes VarProperty2.
     */
    override fun visitProperty(descriptor: PropertyDecl, data: Any?): Any? {
        val receivers = (if (descriptor.dispatchReceiver() != null) 1 else 0) +
                (if (descriptor.extensionReceiver() != null) 1 else 0)
        val mutable = descriptor.isMutable()
        val container = value as DeclarationContainer
        if (mutable) {
            if (receivers == 0) {
                return VarProperty0(container, descriptor)
            }
            if (receivers == 1) {
                return VarProperty1(container, descriptor)
            }
            if (receivers == 2) {
                return VarProperty2(container, descriptor)
            }
        } else {
            if (receivers == 0) {
                return ValProperty0(container, descriptor)
            }
            if (receivers == 1) {
                return ValProperty1(container, descriptor)
            }
            if (receivers == 2) {
                return ValProperty2(container, descriptor)
            }
        }
        throw ReflectionInternalError("Unsupported property: $descriptor")
    }

    /**
     * Script, package, class, parameter, module and type-alias descriptors all produce no object.
     */
    override fun visitScript(descriptor: ScriptDecl, data: Any?): Any? {
        return null
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDecl, data: Any?): Any? {
        return null
    }

    override fun visitClass(descriptor: ClassDecl, data: Any?): Any? {
        return null
    }

    override fun visitValueParameter(descriptor: ValueParameterDecl, data: Any?): Any? {
        return null
    }

    override fun visitPackageView(descriptor: PackageViewDecl, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDecl, data: Any?): Any? {
        return null
    }

    override fun visitModule(descriptor: ModuleDecl, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasDecl, data: Any?): Any? {
        return null
    }

    companion object {

        /**
         * Joins the two parts with "|T|" and appends "|*", so "a" and "b" become "a|T|b|*".
         */
        @JvmStatic
        fun wrapToken(str: String, str2: String): String {
            return "$str|T|$str2|*"
        }

        /**
         * Returns and deletes the head row, or returns null when no row has the minimum id; it
         * closes only its cursor and leaves the database open for the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun removeHead(sQLiteDatabase: SQLiteDatabase): String? {
            var cursor: Cursor? = null
            try {
                val id = getMinId(sQLiteDatabase)
                val selectionArgs = arrayOf(id.toString())

                cursor = sQLiteDatabase.query(
                    "events",
                    arrayOf("value"),
                    "_id = ?",
                    selectionArgs,
                    null,
                    null,
                    null
                )

                cursor.moveToFirst()
                if (cursor.count == 0) {
                    return null
                }
                val str = cursor.getString(cursor.getColumnIndex("value"))
                // Deletes by the same id that was read, so the value returned belongs to the row
                // removed.
                sQLiteDatabase.delete("events", "_id = ?", selectionArgs)
                EventQueue.logger.logFormat("removeHead() _id = %d", id)
                return str
            } catch (e1: SQLException) {
                throw IOException(e1)
            } finally {
                cursor?.close()
            }
        }

        /**
         * Counts every row in the events table; insertEvent compares this number with the 10,000
         * limit.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getCount(sQLiteDatabase: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = sQLiteDatabase.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor.moveToFirst()
                val j = cursor.getLong(0)
                EventQueue.logger.logFormat("getCount() = %d", j)
                return j
            } catch (e1: SQLException) {
                throw IOException(e1)
            } finally {
                cursor?.close()
            }
        }

        /**
         * Finds the smallest _id in the events table, which getHead and removeHead treat as the
         * head of the queue.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getMinId(sQLiteDatabase: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = sQLiteDatabase.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor.moveToFirst()
                val r0 = cursor.getLong(0)
                EventQueue.logger.logFormat("getMinId() id = %d", r0)
                return r0
            } catch (e1: SQLException) {
                throw IOException(e1)
            } finally {
                cursor?.close()
            }
        }
    }
}
