/*
 * Serves several unrelated callbacks from one class: kind picks a branch or a backing store, and
 * context holds whatever object the called method casts it to. The view-walking overloads gather
 * each distinct root view of an attached, shown session with no fully transparent ancestor, and
 * visit those views in ascending z. Other members pool objects in a deque, fill a map for build,
 * encode values to text, copy a stream to a file, and forward insets, dismissal and reward
 * callbacks.
 */
package visibility

import N6.x_2
import android.app.UiModeManager
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import fa.v0
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import app.serialization.json.v_2

class ViewReporter : OnApplyWindowInsetsListener, lb.b_2, OnUserEarnedRewardListener, O.A_2, vb.b_2, s7.b_2 {

    // selects the branch taken by a(View) and the backing store built by the kind-only constructor
    val kind: Int

    // what this holds depends on which callback the instance serves
    val context: Any

    /**
     * The caller must pass a context of the type the served method casts to, or that method throws
     * ClassCastException.
     */
    constructor(context: Any, kind: Int) {
        this.kind = kind
        this.context = context
    }

    /**
     * kind 8 builds the map used by put and build; any other kind builds the deque used by obtain
     * and offer.
     */
    constructor(kind: Int) {
        this.kind = kind
        context = when (kind) {
            8 -> LinkedHashMap<String, xe.j_2>()
            else -> ArrayDeque<w7.b_2>()
        }
    }

    override fun a(view: View): JSONObject {
        // kind 1 takes the first branch; every other kind takes the second.
        when (kind) {
            1 -> {
                var noOutputDevice = false
                val state = nb.b_2.a(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = v0.a
                val modeType = uiModeManager?.currentModeType
                // This reduces to modeType == 4; any other mode type or a null manager gives 2.
                val outputDeviceStatus = if (modeType != null && modeType != 1 && modeType == 4) N9.b_2.a_5 else 2
                // Only a table entry of 1 at the index from x_2.d sets noOutputDevice.
                when (nb.a_2.a[x_2.d(outputDeviceStatus)]) {
                    1 -> noOutputDevice = true
                }
                // On a JSONException the error is logged and the state is returned without the
                // key.
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    Be.b_2.c("Error with setting output device status", e)
                }
                return state
            }
            else -> {
                // Same steps as kind 1, with the second set of helpers.
                var noOutputDevice = false
                val state = xb.b_2.a(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = v0.b
                val modeType = uiModeManager?.currentModeType
                val outputDeviceStatus = if (modeType != null && modeType != 1 && modeType == 4) N9.b_2.b else 2
                when (xb.a_2.a[x_2.d(outputDeviceStatus)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    Be.b_2.d("Error with setting output device status", e)
                }
                return state
            }
        }
    }

    /**
     * With no ub.c_2 instance the list stays empty and the visitor is never called.
     */
    override fun b(rootViewAdapter: View, imageLoadTimeout: JSONObject, visitor: vb.a_2, needsPaidAssets: Boolean, showImages: Boolean) {
        val rootViews = ArrayList<View>()
        val instance = ub.c_2.c
        if (instance != null) {
            val values: Collection<sb.j_2> = Collections.unmodifiableCollection(instance.b)
            // Keying by reference adds a root view shared by several sessions only once.
            val identityHashMap = IdentityHashMap<View, View>(values.size * 2 + 3)
            sessions@ for (adSession in values) {
                val view = adSession.d.get() as View?
                if (view != null && view.isAttachedToWindow && view.isShown) {
                    // skip views hidden by a fully transparent ancestor
                    var current: View? = view
                    while (current != null) {
                        if (current.alpha == 0.0f) {
                            continue@sessions
                        }
                        val parent: ViewParent? = current.parent
                        // The walk ends at the first parent that is not a View.
                        current = if (parent is View) parent else null
                    }
                    val rootView = view.rootView
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap[rootView] = rootView
                        val z = rootView.z
                        // keep root views ordered by ascending z
                        var i = rootViews.size
                        // Scanning back past greater z keeps equal z in arrival order; z values 0,
                        // 2, 1 end up as 0, 1, 2.
                        while (i > 0 && rootViews[i - 1].z > z) {
                            i--
                        }
                        rootViews.add(i, rootView)
                    }
                }
            }
        }
        // The visitor also gets this instance's context, which must be a vb.b_2.
        for (rootView in rootViews) {
            (visitor as yb.a_2).a(rootView, context as vb.b_2, imageLoadTimeout, showImages)
        }
    }

    /**
     * Same walk as b, over kb.c_2's sessions, with isEnumerating as the visitor's last argument.
     */
    override fun a(rootViewAdapter: View, imageLoadTimeout: JSONObject, visitor: lb.a_2, isDisposedOrRemoved: Boolean, isEnumerating: Boolean) {
        val rootViews = ArrayList<View>()
        val instance = kb.c_2.c
        if (instance != null) {
            val values: Collection<hb.i_2> = Collections.unmodifiableCollection(instance.b)
            val identityHashMap = IdentityHashMap<View, View>(values.size * 2 + 3)
            sessions@ for (adSession in values) {
                val view = adSession.d.get() as View?
                if (view != null && view.isAttachedToWindow && view.isShown) {
                    // skip views hidden by a fully transparent ancestor
                    var current: View? = view
                    while (current != null) {
                        if (current.alpha == 0.0f) {
                            continue@sessions
                        }
                        val parent: ViewParent? = current.parent
                        current = if (parent is View) parent else null
                    }
                    val rootView = view.rootView
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap[rootView] = rootView
                        val z = rootView.z
                        // keep root views ordered by ascending z
                        var i = rootViews.size
                        while (i > 0 && rootViews[i - 1].z > z) {
                            i--
                        }
                        rootViews.add(i, rootView)
                    }
                }
            }
        }
        for (rootView in rootViews) {
            (visitor as ob.a_2).a(rootView, context as lb.b_2, imageLoadTimeout, isEnumerating)
        }
    }

    /**
     * Wraps the map filled by put, so only the kind 8 constructor makes this work.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): v_2 {
        return v_2(context as LinkedHashMap<String, xe.j_2>)
    }

    /**
     * Needs an ra.d context; h, j and the flush all write into one StringWriter.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = context as ra.d
            val encoderContext = ra.e(writer, config.a, config.b, config.c, config.d)
            encoderContext.h(value)
            encoderContext.j()
            encoderContext.b.flush()
        } catch (e: IOException) {
            // whatever reached the writer before the failure is returned
        }
        return writer.toString()
    }

    /**
     * Polls under the pool's lock and creates a new item when the pool is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun obtain(): w7.b_2 {
        val pool = context as ArrayDeque<w7.b_2>
        val item = synchronized(pool) {
            pool.poll()
        }
        return item ?: w7.b_2()
    }

    /**
     * Locks the same deque as obtain; a full pool simply drops the item.
     */
    @Suppress("UNCHECKED_CAST")
    fun offer(item: w7.b_2) {
        val pool = context as ArrayDeque<w7.b_2>
        synchronized(pool) {
            // the pool keeps at most 10 items
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun put(key: String, element: xe.j_2): xe.j_2? {
        return (context as LinkedHashMap<String, xe.j_2>).put(key, element)
    }

    /**
     * Copies the stream to file through a buffer from arrayPool, returning true only if the copy
     * and the first close succeed; the stream itself is left open.
     */
    override fun n0(data: Any, file: File, options: s7.h): Boolean {
        val stream = data as InputStream
        val arrayPool = context as v7.f
        val buffer = arrayPool.d(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                    // already closed or failed; nothing more to release
                }
            }
            // The buffer returns to the pool on success and failure alike.
            arrayPool.h(buffer)
        }
        return success
    }

    /**
     * Copies three inset values into the bar's m, n and o, calls h, and returns the insets
     * unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bar = context as i9.j_2
        bar.m = insets.f()
        bar.n = insets.g()
        bar.o = insets.h()
        bar.h()
        return insets
    }

    /**
     * context must be a function, which runs with its result ignored.
     */
    override fun onDismiss() {
        (context as Function0<*>).invoke()
    }

    /**
     * Only the pc.e context's listener is notified; the RewardItem is not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (context as pc.e).c.onUserEarnedReward()
    }
}
