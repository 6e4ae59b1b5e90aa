package com.evrevel.love.dating.meet.friends

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import androidx.preference.PreferenceManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.ServerSocket
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager

/**
 * The README's start command, the host's part only: starts the backend stand-in on this machine,
 * points the server setting at it, starts the app under Robolectric as the launcher does (App,
 * then the launcher intent's activity), lets the main looper run, prints the screen's texts and
 * saves it as target/start.png. Robolectric runs code only through its JUnit runner, hence the
 * runner's annotations; this is not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's framework credential service never answers; without it androidx.credentials
        // takes the provider that the manifest names (the sign-in services' stand-in).
        ShadowServiceManager.setServiceAvailability("credential", false)
        // The device is online (a validated Wi-Fi network), so work that needs a network runs.
        DeviceNetwork.connect(app)
        // The app's process is its default one, as the device names it.
        DeviceProcess.name(app)
        // Installed from Google Play, whose referrer service tells the install tracker so.
        PlayStoreReferrer.install(app, System.getenv("START_REFERRER") ?: "utm_source=google-play&utm_medium=organic")
        // As the device does when the process starts: the manifest's content providers (Firebase's
        // start among them) are created before any activity.
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            // Each with its manifest entry (the FileProvider checks that it grants uri permissions).
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The device's temp dir of the app's process is its cache dir (File.createTempFile's files).
        System.setProperty("java.io.tmpdir", app.cacheDir.absolutePath)
        // START_USER=<e-mail> starts as that user, signed up on the stand-in: its session cookie is
        // stored where the app's cookie jar keeps it, so the splash routes home.
        System.getenv("START_USER")?.let { email ->
            val signUp = URL("${System.getProperty("app.server")}/reg.aspx").openConnection() as HttpURLConnection
            signUp.requestMethod = "POST"
            signUp.doOutput = true
            signUp.outputStream.use { it.write("e=$email&p=start1&g=f&a=30".toByteArray()) }
            val cookie = signUp.getHeaderField("Set-Cookie")?.substringBefore(';') ?: error("sign-up refused: ${signUp.responseCode}")
            PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("cookies", setOf(cookie)).commit()
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val component = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        launch.setClassName(component.packageName, component.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.name) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        println("started ${type.name}")

        var screen: String? = null
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val shown = activity.supportFragmentManager.findFragmentById(R.id.hostFragmentContainer)?.javaClass?.name
            if (shown != screen) println("screen: $shown").also { screen = shown }
            Thread.sleep(100)
        }

        val root = activity.window.decorView
        texts(root).forEach { println("text: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = ServerSocket(0).use { it.localPort }
            val server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "$port")
                .inheritIO().start()
            System.setProperty("app.server", "http://127.0.0.1:$port")
            val result = try {
                JUnitCore.runClasses(StartApp::class.java)
            } finally {
                server.destroy()
            }
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
