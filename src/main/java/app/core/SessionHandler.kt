package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.error.ApiError
import auth.exceptions.UserNotRegistered
import app.session.api.AuthApi
import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteConsumeCredits
import common.ProvisionChecks
import concurrency.ViewModelLaunch
import coroutinesupport.ScopeRunner
import credits.CreditsRepository
import creditserrors.NotEnoughCreditsError
import creditsmodel.CreditCharge
import creditsmodel.CreditsQuery
import app.credits.CreditsApi
import creditsremote.CreditsRangeTask
import creditsremote.CreditsStreamTask
import di.AppGraphImpl
import discover.DiscoverFragment
import discover.SwipeResultTask
import prefs.UserPrefs
import profile.ProfileRepository
import profilelocal.LocalProfileSource
import profileremote.ProfileService
import profileremote.RemoteProfileSource
import sessionerrors.AccountRestrictedError
import sessionerrors.InvalidCredentialsError
import sessionerrors.TokenExpiredError
import streams.BlockDataStream
import streams.DataStream
import swipecards.CardSwipeListener
import swipecards.SwipeDirection
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.Lock

/**
 * Shared callback holder; [tag] selects which behaviour a multi-role member uses.
 */
// Roles that were library internals merged in are dropped: OMID's view tree walk and view state, Tink's cipher
// lookup, Material's bottom sheet insets and collapsing title typeface, an attribution SDK's install referrer and
// event queue, Crashlytics' settings parser and custom keys, Play Billing's proxy activity and product list, Gson's
// no-args constructor, Firebase Auth's reCAPTCHA continuation, Firebase Sessions' local settings, Kotlin
// reflect's declaration visitor, an indexed source that only threw, and an ad SDK's AdMob ad cache, dismiss and
// reward relays. Firebase Messaging's token key (wrapToken) compiles and stays.
open class SessionHandler : CreditsRepository, CardSwipeListener {

    /**
     * Fixed at construction. Each member casts value to the type its own role expects, so calling
     * a member meant for another role throws ClassCastException.
     */
    @JvmField
    val tag: Int

    @JvmField
    var value: Any? = null

    /**
     * Caller supplies both role and payload; nothing checks that they match.
     */
    constructor(fd: Any?, bd: Int) {
        tag = bd
        value = fd
    }

    /**
     * Tag 8 gets a LinkedHashMap, 11 leaves value null, 15 gets the bounds buffer, and every other
     * tag gets a HashSet.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            8 -> value = LinkedHashMap<Any?, Any?>()
            11 -> {}
            15 -> value = IntArray(2)
            else -> value = HashSet<Any?>()
        }
    }

    constructor(lock: Lock) {
        this.tag = 10
        this.value = lock
    }

    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            6 -> {
                // 128 is PackageManager.GET_META_DATA; without it metaData is null. Bundle.EMPTY
                // stands in so the read methods report absent keys instead of failing.
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                value = metaData ?: Bundle.EMPTY
            }
            else -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                value = sharedPreferences
                // The no-backup directory is excluded from backup, so a missing marker file
                // alongside non-empty prefs is taken as a restore and the prefs are wiped.
                // createNewFile returns false when the file already exists, so only the first
                // creator runs the check. If creation throws, the prefs are kept and the check
                // runs again on the next construction.
                val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            // Locks the same monitor as the @Synchronized clearPrefs.
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                clearPrefs()
                            }
                        }
                    } catch (e1: IOException) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e1.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * A failure message matching "Incorrect" becomes InvalidCredentialsError. Any other failure
     * becomes ApiError carrying the server message, with null treated as "".
     */
    @Throws(InvalidCredentialsError::class)
    suspend fun login(str1: String, str2: String): String {
        val c2 = (value as AuthApi).requestLoginToken(str1, str2, "YOUR_CLIENT_ID")

        if (!c2.success) {
            val str3 = c2.error ?: ""
            if (str3.contains("Incorrect")) {
                throw InvalidCredentialsError()
            }
            throw ApiError(0, 6, str3, null)
        }
        return c2.url ?: throw ApiError(0, 6, c2.error, null)
    }

    /**
     * FBU_001 and FBU_018 map to account errors. A success without a token is also an ApiError.
     */
    suspend fun loginByToken(str: String): String {
        val map = mapOf("idtoken" to str)

        val loginByToken = (value as AuthApi).loginByToken(map)

        val c3 = loginByToken.success
        val str2 = loginByToken.error

        if (!c3) {
            throw when (loginByToken.errorCode) {
                "FBU_001" -> UserNotRegistered(str2)
                "FBU_018" -> AccountRestrictedError
                else -> ApiError(0, 6, str2, null)
            }
        }

        return loginByToken.url ?: throw ApiError(0, 6, str2, null)
    }

    /**
     * Only an expiry message in the body throws; a null body or any other text returns normally.
     */
    suspend fun checkTokenExpired(str: String) {
        val response = (value as AuthApi).fetchUrl(str)
        val body = response.body()
        if (body != null && body.contains("Login token has expired")) {
            throw TokenExpiredError
        }
    }

    /**
     * commit() writes synchronously, so the prefs are empty once this returns.
     */
    @Synchronized
    fun clearPrefs() {
        (value as SharedPreferences).edit().clear().commit()
    }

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
     * Code "70000" means the balance is too low; any other failure is an ApiError.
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

    override suspend fun loadRange(count: Int, query: CreditsQuery) {
        ScopeRunner.run(CreditsRangeTask(this, query, count, null), null)
    }

    override fun observeCredits(): DataStream {
        return BlockDataStream(CreditsStreamTask(this, null), 1)
    }

    override fun onCardAppeared(position: Int) {
        val viewModel = (value as DiscoverFragment).viewModel()
        viewModel.appearedPosition.j(position)
    }

    /**
     * Does nothing without a current profile. The drag state and both hints are reset only after
     * the swipe task is launched.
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
     * The hint shows only for a ratio in [0.15, 0.99]: 0.1 hides it, 0.5 shows it, 1.0 hides it.
     * Other directions change no hint but still mark dragging.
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

    /**
     * Delegates to the Lock from the tag-10 constructor; callers must pair lock and unlock.
     */
    fun lock() {
        (value as Lock).lock()
    }

    fun unlock() {
        (value as Lock).unlock()
    }

    companion object {

        /**
         * For example, ("a", "b") gives "a|T|b|*".
         */
        @JvmStatic
        fun wrapToken(str: String, str2: String): String {
            return "$str|T|$str2|*"
        }
    }
}
