package app.support

import timber.log.Timber
import app.complaint.ui2.ComplaintFragment
import complaint.reason.ComplaintCategoryFragment
import android.os.Bundle

// Roles that were library internals merged in are dropped: Glide's GIF encoder and ByteBuffer media source,
// Tink's engine factory, Gson's collection constructors, and outside SDKs' print-only error callbacks,
// 200-only response check and no-op activity/value callbacks (their interfaces are not the app's).
class LogDispatcher(val kind: Int) {

    /**
     * The no-argument constructor uses kind 5.
     */
    constructor() : this(5) {
        ThreadLocal<Any?>()
    }

    // Each log call is forwarded to every planted Timber tree
    fun logDebug(tag: String?, vararg args: Any?) {
        Timber.d(tag, *args)
    }

    fun logError(throwable: Throwable?) {
        Timber.e(throwable)
    }

    fun logWarning(throwable: Throwable?, tag: String?, vararg args: Any?) {
        Timber.w(throwable, tag, *args)
    }

    fun logInfo(tag: String?, vararg args: Any?) {
        Timber.i(tag, *args)
    }

    fun logVerbose(tag: String?, vararg args: Any?) {
        Timber.v(tag, *args)
    }

    fun logWtf(tag: String?, vararg args: Any?) {
        Timber.wtf(tag, *args)
    }

    companion object {
        @JvmField
        var instance: LogDispatcher? = null

        @JvmStatic
        fun newSourceFragment(publicId: String, source: String): ComplaintFragment {
            val fragment = ComplaintFragment()
            val args = Bundle()
            args.putString("public_id", publicId)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newPublicIdFragment(publicId: String, source: String): ComplaintCategoryFragment {
            val fragment = ComplaintCategoryFragment()
            val args = Bundle()
            args.putString("public_id", publicId)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

}
