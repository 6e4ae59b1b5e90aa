/*
 * Packs four unrelated jobs into one class: the constructor fixes variant and decides what the
 * untyped fields first and second hold. Each method casts those fields to the shape its own
 * constructor stored, so a method must be called only on an instance built by the matching
 * constructor, or the casts throw ClassCastException. In request tracking, first holds every
 * tracked request weakly and second keeps strong references to requests queued while paused. In
 * field writing, first is the entry iterator and second is the next unwritten entry, so
 * writeFieldsTo resumes where an earlier call stopped. getInstance lazily creates one
 * context-based instance for the whole process.
 */
package request.tracking

import android.content.Context
import android.os.Build
import app.bytes.EntryIterator
import app.bytes.FieldKey
import app.bytes.FieldSet
import app.bytes.FieldSetOwner
import app.bytes.JavaType
import app.bytes.ProtoMessage
import app.bytes.ProtoWriter
import app.collections.GooglePlayFetch
import app.collections.SetUtils
import app.core.SdkTracker
import app.descriptors.DescriptorPool
import app.descriptors.MessageDescriptor
import app.equality.EqualityContext
import app.equality.MessageEquality
import app.types.TypeEqualityChecker
import app.types.Type
import request.model.TrackedRequest
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

/**
 * Holder whose fields serve one of several roles, chosen by [variant]:
 *
 *  0. owner of a connectivity tracker and its listener set,
 *  1. writer of field entries taken from a [FieldSetOwner],
 *  2. equality check of types against two descriptor pools,
 *  3. tracker of requests that can be paused.
 */
class RequestTracker : TypeEqualityChecker {

    /**
     * Set once per constructor: 0 for a Context, 1 for a FieldSetOwner, 2 for descriptor pools, 3
     * for no arguments; only toString reads it.
     */
    @JvmField
    val variant: Int

    @JvmField
    val first: Any

    @JvmField
    var second: Any? = null

    /**
     * Reused per variant: passed to areEquivalent in variant 2, picks group encoding for single
     * message fields in writeFieldsTo, and makes restartRequests queue instead of begin.
     */
    @JvmField
    var isPaused = false

    constructor(first: DescriptorPool, second: DescriptorPool, isPaused: Boolean) {
        variant = 2
        this.isPaused = isPaused
        this.first = first
        this.second = second
    }

    constructor() {
        variant = 3
        // Requests are held weakly here, so tracking alone does not keep them alive; second
        // strongly holds only the queued ones.
        first = Collections.newSetFromMap(WeakHashMap<TrackedRequest, Boolean>())
        second = HashSet<TrackedRequest>()
    }

    constructor(context: Context) {
        variant = 0
        second = HashSet<Any>()
        val holder = ContextHolder()
        holder.context = context
        val googlePluginClient = GooglePlayFetch(holder)
        val campaignMeasureReferralResponse = CampaignFetchContinuation(this)
        // API 24 and later uses SdkTracker; older devices get LegacyTracker, both sharing the same
        // fetch client and continuation.
        first = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SdkTracker(googlePluginClient, campaignMeasureReferralResponse)
        } else {
            LegacyTracker(context, googlePluginClient, campaignMeasureReferralResponse)
        }
    }

    constructor(owner: FieldSetOwner) {
        variant = 1
        val fieldSet = owner.fieldSet
        val fields = fieldSet.fields
        val iterator: Iterator<*>
        // With a lazy field, the entries are read through an EntryIterator wrapper instead of
        // directly.
        if (fieldSet.hasLazyField) {
            val entries = fields.entries.iterator()
            val wrapper = EntryIterator()
            iterator = wrapper
            wrapper.source = entries
        } else {
            iterator = fields.entries.iterator()
        }
        first = iterator
        // Primes second with the first entry so writeFieldsTo can check its number before
        // consuming it; an empty field set leaves second null, and writeFieldsTo then returns at
        // once.
        if (iterator.hasNext()) {
            second = iterator.next() as Map.Entry<*, *>
        }
        isPaused = false
    }

    /**
     * Removes [request] from tracking and clears it.
     *
     * @return `false` only if the request was not tracked; `true` for a `null` request.
     */
    fun isRunningRequest(request: TrackedRequest?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        // Both removals always run, so the request also leaves the queued set even when the weak
        // set no longer holds it.
        val isRemoved = (first as MutableSet<Any?>).remove(request)
        if (!(second as HashSet<Any?>).remove(request) && !isRemoved) {
            removed = false
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    /** Clears every unfinished request and begins it again, or queues it while paused. */
    fun restartRequests() {
        for (request in SetUtils.snapshot(first as Set<TrackedRequest>)) {
            // Finished or already-cleared requests are skipped; every other request is cleared
            // first, so begin starts it fresh.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear()
                // For example, with isPaused true a running request is cleared and added to second
                // rather than begun.
                if (!isPaused) {
                    request.begin()
                    continue
                }
                (second as HashSet<Any?>).add(request)
            }
        }
    }

    override fun equalTypes(a: Type, b: Type): Boolean {
        val descriptorsA = first as DescriptorPool
        val descriptorsB = second as DescriptorPool
        // Identical types match without looking up descriptors.
        if (a == b) {
            return true
        }
        val left = a.descriptor()
        val right = b.descriptor()
        // Distinct types can only match as two message descriptors; any other descriptor pair
        // gives false.
        return if (left is MessageDescriptor && right is MessageDescriptor) {
            MessageEquality.areEquivalent(left, right, isPaused, EqualityContext(descriptorsA, descriptorsB))
        } else false
    }

    /** Writes the pending entries whose field number is below [endNumber]. */
    fun writeFieldsTo(endNumber: Int, output: ProtoWriter) {
        while (true) {
            val next = second as Map.Entry<*, *>?
            if (next == null || (next.key as FieldKey).number >= endNumber) {
                return
            }
            val nextEntry = (second as Map.Entry<*, *>).key as FieldKey
            var dataSize = 0
            if (isPaused && nextEntry.type.javaType == JavaType.MESSAGE && !nextEntry.isRepeated) {
                // single message written as a group: start tag, type id, message, end tag
                val value = (second as Map.Entry<*, *>).value as ProtoMessage
                // Wire type 3 opens group 1, field 2 (wire type 0) carries the extension's field
                // number as a varint, field 3 holds the message, and wire type 4 closes the group.
                output.writeTag(1, 3)
                output.writeTag(2, 0)
                output.writeVarint(nextEntry.number)
                output.writeMessage(3, value)
                output.writeTag(1, 4)
            } else {
                val value = (second as Map.Entry<*, *>).value
                val type = nextEntry.type
                val repeated = nextEntry.isRepeated
                val fieldNumber = nextEntry.number
                if (repeated) {
                    val valueList = value as List<*>
                    if (nextEntry.isPacked) {
                        // A packed field has one length-delimited tag followed by the elements'
                        // total byte size, so all sizes are summed before any element is written;
                        // elements of sizes 1, 2 and 1 give a length of 4.
                        output.writeTag(fieldNumber, 2)
                        for (element in valueList) {
                            dataSize += FieldSet.computeElementSize(type, element)
                        }
                        output.writeVarint(dataSize)
                        for (element in valueList) {
                            FieldSet.writeElement(output, type, element)
                        }
                    } else {
                        // Unpacked repeated values write a full tag before each element.
                        for (element in valueList) {
                            FieldSet.writeField(output, type, fieldNumber, element)
                        }
                    }
                } else {
                    FieldSet.writeField(output, type, fieldNumber, value)
                }
            }
            val iterator = first as Iterator<*>
            if (iterator.hasNext()) {
                // Advances the cursor; once the iterator is exhausted second becomes null, and the
                // next loop check returns.
                second = iterator.next() as Map.Entry<*, *>
                continue
            }
            second = null
        }
    }

    override fun toString(): String {
        return when (variant) {
            // numRequests counts the weakly tracked requests still in first, including queued
            // ones.
            3 -> super.toString() + "{numRequests=" + (first as Set<*>).size + ", isPaused=" + isPaused + "}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Volatile with double-checked locking, so a thread that reads a non-null value also sees
         * a fully constructed instance.
         */
        @Volatile
        @JvmField
        var defaultInstance: RequestTracker? = null

        @JvmStatic
        fun getInstance(context: Context): RequestTracker {
            if (defaultInstance == null) {
                synchronized(RequestTracker::class.java) {
                    if (defaultInstance == null) {
                        // Built from the application context so the shared instance keeps no
                        // Activity reachable; later calls with another context return the existing
                        // instance unchanged.
                        defaultInstance = RequestTracker(context.applicationContext)
                    }
                }
            }
            return defaultInstance!!
        }
    }
}
