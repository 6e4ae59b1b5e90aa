package com.evrevel.love.dating.meet.friends.presentation

import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import app.home.HomeFragment
import chat.ui.ChatFragment
import app.config.ServerAddress
import com.evrevel.love.dating.meet.friends.DeviceProcess
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import java.net.HttpURLConnection
import java.net.URL
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.json.JSONObject

/** The tests' app start, as the device and the launcher do it, and a user of the backend stand-in to start as. */
object AppLaunch {

    /** Signs [email] up on the backend stand-in (password "secret1", age 30); gives its session cookie. */
    fun signUp(email: String, gender: String = "f"): String {
        val signUp = URL("${System.getProperty(ServerAddress.SETTING)}/reg.aspx").openConnection() as HttpURLConnection
        signUp.requestMethod = "POST"
        signUp.doOutput = true
        signUp.outputStream.use { it.write("e=$email&p=secret1&g=$gender&a=30".toByteArray()) }
        return signUp.getHeaderField("Set-Cookie").substringBefore(';')
    }

    /** Creates the manifest's content providers (Firebase's start among them), as at process start. */
    fun startProviders(app: Context = RuntimeEnvironment.getApplication()) {
        // A device's process starts well after boot, where its clock since boot counts from: a
        // throttled button (ThrottledClickListener) counts its last tap from 0 on that clock, and
        // on Robolectric's, which starts near 0, it drops a first tap made within the first second.
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(1))
        DeviceProcess.name(app)
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            // Each with its manifest entry (the FileProvider checks that it grants uri permissions).
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The device's temp dir of the app's process is its cache dir (File.createTempFile's files).
        System.setProperty("java.io.tmpdir", app.cacheDir.absolutePath)
    }

    /**
     * Stores [cookie], when given, where the app's cookie jar keeps the session, starts the content
     * providers and starts the launcher intent's activity.
     */
    fun launch(cookie: String? = null): AppActivity {
        val app = RuntimeEnvironment.getApplication()
        cookie?.let { PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("cookies", setOf(it)).commit() }
        startProviders(app)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return Robolectric.buildActivity(AppActivity::class.java, launch).setup().get()
    }

    /**
     * Starts the app for [cookie]'s user as a new process would, up to Home: an earlier test's work
     * manager and chats database are not this app's.
     */
    fun launchAnew(cookie: String): AppActivity {
        // Its workers (the chat's message sender among them) would run in the earlier app, with its user's session.
        val app = RuntimeEnvironment.getApplication()
        if (WorkManagerImpl.getInstance()?.applicationContext.let { it != null && it !== app }) {
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
            WorkManagerInitializer().create(app)
        }
        ChatsDatabase.instance = null
        val activity = launch(cookie)
        assertNotNull(awaitValue { activity.shown() as? HomeFragment })
        return activity
    }

    /**
     * Sends [path] to the backend stand-in as the user of [cookie], as a POST unless [post] is false,
     * with [json] as the POST's body when given; gives the answer.
     */
    fun call(cookie: String, path: String, post: Boolean = true, json: String? = null): String {
        val c = URL("${System.getProperty(ServerAddress.SETTING)}/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Cookie", cookie)
        if (post) {
            c.requestMethod = "POST"
            c.doOutput = true
            json?.let { c.setRequestProperty("Content-Type", "application/json") }
            c.outputStream.use { it.write(json.orEmpty().toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The stand-in's numeric id of the user of [cookie], as their profile gives it. */
    fun userId(cookie: String) =
        Regex("\"userId\": ?(\\d+)").find(call(cookie, "Data.svc/getmyprofile", false))!!.groupValues[1]

    /**
     * Runs the main looper 100 ms at a time, [pauseMillis] of real time apart (for the stand-in and
     * the workers' threads), until [get] gives a value; null after [steps] steps.
     */
    fun <T> awaitValue(steps: Int = 200, pauseMillis: Long = 20, get: () -> T?): T? {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(pauseMillis)
        }
        return null
    }

    /** The screen that the app's container shows. */
    fun AppActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.hostFragmentContainer)

    /** Chooses Home's chats tab and taps its first row; gives the chat once it shows. */
    fun AppActivity.openFirstChat(): ChatFragment {
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabChats
        awaitValue { findViewById<RecyclerView>(R.id.rvList)?.findViewHolderForAdapterPosition(0)?.itemView }!!.performClick()
        return awaitValue { shown() as? ChatFragment }!!
    }

    /** Lets the app run, as [awaitValue] does, until [match] takes the shown screen; gives the shown screen. */
    fun AppActivity.await(match: (Fragment?) -> Boolean): Fragment? {
        awaitValue { true.takeIf { match(shown()) } }
        return shown()
    }

    /** Lets the app run, as [await] does, until the view [id] is there and [match] takes it; gives the view. */
    fun AppActivity.awaitView(id: Int, match: (View) -> Boolean = { true }): View {
        await { findViewById<View>(id)?.let(match) == true }
        return findViewById(id)!!
    }

    /** The first fragment of type [T] that has its view, among the activity's fragments and theirs. */
    inline fun <reified T : Fragment> AppActivity.find(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Taps [view] as a user does: it must be shown and labelled (its text, hint or description, or
     * that of a view inside it), and a touch at its centre, sent to the window, must press it and
     * not a view over it.
     */
    fun AppActivity.tap(view: View) {
        assertTrue("not shown: $view", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("no label: $view", label(view).isNotBlank())
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue("covered or not tappable: $view", view.isPressed)
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The words that name [view] on the screen: its own, else those of the shown views inside it. */
    fun label(view: View): String {
        val own = listOfNotNull(view.contentDescription, (view as? TextView)?.text, (view as? TextView)?.hint)
            .joinToString(" ").trim()
        if (own.isNotEmpty() || view !is ViewGroup) return own
        return (0 until view.childCount).map { view.getChildAt(it) }.filter { it.isShown }.joinToString(" ") { label(it) }.trim()
    }

    /** The queries of the users searches (getusers) that the stand-in received, oldest first. */
    fun searches(): List<JSONObject> = JSONObject(call("", "_test/searches", false)).getJSONArray("searches")
        .let { list -> List(list.length()) { list.getJSONObject(it) } }
}
