package app.core2

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import animation.AnimatorConfig
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteBodyType
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteRelationshipStatus
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteSexuality
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import profile.attributes.BodyType
import profile.attributes.RelationshipStatus
import profile.attributes.Sexuality
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import app.remote.refdata.ReferenceDataApi
import app.ui.dialog.ZoomCallbacks

/**
 * One instance plays a single role, chosen by kind. Each method casts value to the type its role
 * needs, so calling a method from another role throws ClassCastException.
 */
// Roles that were library internals merged in are dropped: Kotlin reflect's descriptor renderer, function
// copy builder, annotation visitor and supertype walk; Material's app bar insets; Tink's provider lookup;
// Singular's attribution response; Gson's EnumMap constructor; Crashlytics' analytics logger and settings;
// Firebase Sessions' event transport; Glide's frame cache key; the Fyber ad SDK's Ignite event dispatcher.
class Dispatcher : AnimatorConfig, ZoomCallbacks, Continuation<Any?, Any?> {

    // Selects which of the shared roles this instance plays.
    val kind: Int
    // Role-specific state: context, buffer, continuation and so on.
    var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    // Kind 24's JSON entry list (built from a JSONArray) went with the library roles above.

    constructor(viewGroup: ViewGroup) {
        kind = 20
        value = viewGroup.overlay
    }

    companion object {
        /** The error role (kind 16) on [context]. */
        @JvmStatic
        fun newInstance(context: Context): Dispatcher = Dispatcher(context, 16)
    }

    /**
     * Kind 1 gets an 8-byte buffer, exactly one Long. Kind 19 starts with no value,
     * kind 29 gets a concurrent map, and every other kind gets a HashSet.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            1 -> {
                value = ByteBuffer.allocate(8)
            }
            19 -> {
                value = null
            }
            29 -> {
                value = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                value = HashSet<Any>()
            }
        }
    }

    /**
     * A continuation can be resumed only once. A second zoom callback on the same instance throws
     * IllegalStateException. A change resumes with false.
     */
    override fun onZoomChanged() {
        @Suppress("UNCHECKED_CAST")
        (value as kotlin.coroutines.Continuation<Boolean>).resume(false)
    }

    override fun setErrorShown(shown: Boolean) {}

    /**
     * The error details are not shown. Every ExceptionResult produces the same fixed message.
     */
    override fun onException(error: ExceptionResult) {
        val context = value as Context
        Toast.makeText(context, context.getString(2132017397), Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: Result) {
        val context = value as Context
        Toast.makeText(context, errorText(context, error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Ids and names are copied one to one, and the remote order is kept.
     */
    suspend fun fetchBodyTypes(): List<BodyType> {
        val type: RemoteBodyType = (value as ReferenceDataApi).fetchBodyTypes()
        return type.items.map { BodyType(it.id, it.name) }
    }

    /**
     * Collections.unmodifiableSet returns a read-only view rather than a copy, so later changes to
     * the set are visible through it.
     */
    fun snapshot(): Set<*> {
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<*>)
        }
    }

    suspend fun fetchRelationshipStatuses(): List<RelationshipStatus> {
        val status: RemoteRelationshipStatus = (value as ReferenceDataApi).fetchRelationshipStatuses()
        return status.items.map { RelationshipStatus(it.id, it.name) }
    }

    suspend fun fetchSexualities(): List<Sexuality> {
        val sexuality: RemoteSexuality = (value as ReferenceDataApi).fetchSexualities()
        return sexuality.items.map { Sexuality(it.id, it.name) }
    }

    override fun onUnauthorized(error: HttpError) {
        val context = value as Context
        Toast.makeText(context, errorText(context, error), Toast.LENGTH_SHORT).show()
    }

    override fun onHttpError(error: HttpError) {
        val context = value as Context
        Toast.makeText(context, errorText(context, error), Toast.LENGTH_SHORT).show()
    }

    /**
     * A reset resumes the same continuation with true. It shares the single-resume rule with
     * onZoomChanged.
     */
    override fun onZoomReset() {
        @Suppress("UNCHECKED_CAST")
        (value as kotlin.coroutines.Continuation<Boolean>).resume(true)
    }

    /**
     * The task's own result is ignored. Whatever the callable returns or throws becomes the
     * outcome of the continuation task.
     */
    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }
}
