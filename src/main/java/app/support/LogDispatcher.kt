/*
 * Gathers many unrelated interface implementations in one class, and the constructor's kind
 * decides what getInstance and createCollection produce. The log methods fan each call out to
 * every ErrorLogger backend. decodeToFile copies a GIF drawable's raw bytes to a file. The
 * companion builds complaint fragments from the same two strings. The error callbacks only print
 * stack traces, and several overrides do nothing.
 */
package app.support

import activities.ActivityCallback
import apierrors.GenericError
import apierrors.NetworkError
import apierrors.RequestError
import bufferio.BufferFiles
import callbacks.ErrorCallbacks
import app.complaint.ui2.ComplaintFragment
import complaint.reason.ComplaintCategoryFragment
import consumers.ValueConsumer
import crypto.InstanceFactory
import encoding.EncodeOptions
import encoding.FileEncoder
import factories.CollectionFactory
import gif.GifDrawable
import gif.GifLoader
import http.HttpCall
import http.ResponseValidator
import logging.ErrorLogger
import media.ByteBufferDataSource
import media.MediaSourceBinder
import resources.Resource
import android.app.Activity
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class LogDispatcher(val kind: Int) : MediaSourceBinder, FileEncoder, InstanceFactory, ErrorCallbacks, ResponseValidator, ActivityCallback, CollectionFactory,
    ValueConsumer {

    /**
     * The no-argument form uses kind 5, which matches no case, so getInstance returns a Signature
     * and createCollection a LinkedHashMap.
     */
    constructor() : this(5) {
        ThreadLocal<Any?>()
    }

    // Each log call is forwarded to every registered backend
    fun logDebug(tag: String?, vararg args: Any?) {
        ErrorLogger.backends.forEach { errorLoggerBackend -> errorLoggerBackend.logDebug(tag, *args) }
    }

    fun logError(throwable: Throwable?) {
        ErrorLogger.backends.forEach { errorLoggerBackend -> errorLoggerBackend.logError(throwable) }
    }

    fun logWarning(throwable: Throwable?, tag: String?, vararg args: Any?) {
        ErrorLogger.backends.forEach { errorLoggerBackend ->
            errorLoggerBackend.logWarning(
                throwable, tag, *args
            )
        }
    }

    fun logInfo(tag: String?, vararg args: Any?) {
        ErrorLogger.backends.forEach { errorLoggerBackend -> errorLoggerBackend.logInfo(tag, *args) }
    }

    fun logVerbose(tag: String?, vararg args: Any?) {
        ErrorLogger.backends.forEach { errorLoggerBackend -> errorLoggerBackend.logVerbose(tag, *args) }
    }

    fun logWtf(tag: String?, vararg args: Any?) {
        ErrorLogger.backends.forEach { errorLoggerBackend -> errorLoggerBackend.logWtf(tag, *args) }
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun decodeToFile(data: Any?, file: File, options: EncodeOptions): Boolean {
        // Data must be a Resource holding a GifDrawable whose frame loader is a GifLoader; any
        // other shape throws ClassCastException, which the IOException handler below does not
        // catch.
        val drawable = (data as Resource).get() as GifDrawable
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing the file does
            // not move the decoder's buffer.
            val gifBuffer = ((drawable.state.frameLoader as GifLoader).decoder.data)
                .asReadOnlyBuffer()
            BufferFiles.writeToFile(gifBuffer, file)
            return true
        } catch (e: IOException) {
            // A failed write is logged only when the GifEncoder tag allows WARN, and false tells
            // the caller no file was produced.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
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
    /**
     * None of the error callbacks shows anything to the user; each only prints the error's stack
     * trace.
     */
    override fun showError(error: RequestError) {
        error.printStackTrace()
    }
    override fun showNetworkError(error: NetworkError) {
        error.printStackTrace()
    }
    override fun showGenericErrorToast(error: GenericError) {
        error.printStackTrace()
    }

    /**
     * Only an exact 200 counts as success, so 201 or 204 responses are treated as failures.
     */
    override fun isSuccess(call: HttpCall?, code: Int, message: String?): Boolean {
        return code == 200
    }

    override fun setEnabled(enabled: Boolean) {
    }

    // kind selects which JCA engine is created
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider the default provider lookup is used, otherwise that exact provider;
        // a missing algorithm raises NoSuchAlgorithmException to the caller.
        return when (kind) {
            14 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            15 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    override fun onActivity(activity: Activity?) {
    }

    // kind selects which collection type is created
    override fun createCollection(): Any {
        // Kind 22 gives a sorted ConcurrentSkipListMap, so its keys must be mutually comparable or
        // insertion throws ClassCastException; kind 21 gives an insertion-ordered set.
        return when (kind) {
            21 -> LinkedHashSet<Any>()
            22 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }
    override fun accept(value: Any?) {
    }

    /**
     * The descriptor must be a ByteBuffer, which is wrapped so the extractor reads media straight
     * from memory.
     */
    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, mediaFileDescriptor: Any?) {
        (extractor.setDataSource(ByteBufferDataSource(mediaFileDescriptor as ByteBuffer)))
    }
    override fun handleError(error: GenericError) {
        error.printStackTrace()
    }

    /**
     * Same ByteBuffer requirement as initExtractor, here feeding a metadata retriever.
     */
    override fun initRetriever(retriever: MediaMetadataRetriever, mediaFileDescriptor: Any?) {
        (retriever.setDataSource(ByteBufferDataSource(mediaFileDescriptor as ByteBuffer)))
    }

}
