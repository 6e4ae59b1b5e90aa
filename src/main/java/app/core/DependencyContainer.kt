/*
 * Multipurpose holder whose five untyped slots are read differently by each interface it
 * implements. As a DependencyLookup, first to fourth hold declared key sets and fifth the delegate
 * lookup. As an ArgumentVisitor, first and second are delegate visitors, third a collector, fourth
 * a name and fifth a value list. As an InstanceFactory, all five are keys handed to the auth
 * registrar. loadTopicQueue fills the slots for a comma-separated queue kept in SharedPreferences,
 * and getRecaptchaTask reads first as a task cache and fourth as the auth instance; a method
 * called on an instance filled for another role fails at its casts.
 */
package app.core

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import app.arguments.ArgumentCollector
import Ac.UnknownTypeException
import app.components.ContinuationOwner
import app.components.DeferredDependency
import app.components.DependencyLookup
import app.components.GuidWaitContinuation
import app.components.InstanceFactory
import app.constants.ClassConstant
import app.constants.ClassLiteral
import app.continuations.TaskContinuation
import app.events.Subscriber
import app.providers.DependencyProvider
import app.resolve.ResolverComponents
import app.resolve.TypeParameterResolver
import app.signup.ActionRunnable
import app.types.TypeValue
import app.visitors.ArgumentVisitor
import app.visitors.ArrayArgumentVisitor
import billing.MultiTypeHandler
import classids.ClassId
import classids.Name
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthRegistrar
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Holds five untyped slots whose meaning depends on the constructor or factory that created the instance.
 */
class DependencyContainer : InstanceFactory, DependencyLookup, ArgumentVisitor {
    /**
     * Which object sits in each slot depends on how the instance was filled: loadTopicQueue stores
     * preferences here, while the three-argument constructor stores resolver components.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Third and fourth both receive the same Lazy. Fifth is built from this container while fifth
     * itself is still null, so anything that client reads from the container during construction
     * finds only the first four slots set.
     */
    constructor(
        components: ResolverComponents,
        typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: Lazy<*>
    ) {
        this.first = components
        this.second = typeParameterResolver
        this.third = delegateForDefaultTypeQualifiers
        this.fourth = delegateForDefaultTypeQualifiers
        this.fifth = TenjinSdkClient(this, typeParameterResolver)
    }

    /**
     * Leaves every slot null; loadTopicQueue fills them afterwards.
     */
    constructor()

    companion object {
        @JvmStatic
        fun loadTopicQueue(sharedPreferences: SharedPreferences?, executor: Executor?): DependencyContainer {
            val container = DependencyContainer()
            container.fourth = ArrayDeque<String>()
            container.first = sharedPreferences
            container.second = "topic_operation_queue"
            container.third = ","
            container.fifth = executor
            synchronized(container.fourth as ArrayDeque<String>) {
                (container.fourth as ArrayDeque<String>).clear()
                val storage = (container.first as SharedPreferences).getString(container.second as String, "")
                if (!TextUtils.isEmpty(storage) && storage!!.contains(container.third as String)) {
                    val split = storage.split(container.third as String)
                    if (split.size == 0) Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    for (item in split) {
                        if (!TextUtils.isEmpty(item)) (container.fourth as ArrayDeque<String>).add(item)
                    }
                }
            }
            return container
        }
    }

    /**
     * Ends the delegate in second before anything else, then wraps the first TypeValue of the
     * fifth list in a ClassConstant and stores it in the third collector under the fourth name; an
     * empty list makes first() throw NoSuchElementException.
     */
    override fun visitEnd() {
        (second as ArgumentVisitor).visitEnd()
        val value = ClassConstant((fifth as ArrayList<*>).first() as TypeValue)
        (third as ArgumentCollector).putArgument(fourth as Name?, value)
    }

    override fun visit(name: Name?, value: Any?) {
        (first as ArgumentVisitor).visit(name, value)
    }

    /**
     * Casts all five slots to ContinuationOwner keys, any of which may be null, and passes them
     * with the supplier to the registrar's component lambda.
     */
    override fun create(supplier: DependencyContainer): Any? {
        val fourthKey = fourth as ContinuationOwner<*>?
        val fifthKey = fifth as ContinuationOwner<*>?
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            first as ContinuationOwner<*>?,
            second as ContinuationOwner<*>?,
            third as ContinuationOwner<*>?,
            fourthKey,
            fifthKey,
            supplier
        )
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteral?) {
        (first as ArgumentVisitor).visitClassLiteral(name, value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId?, entryName: Name?) {
        (first as ArgumentVisitor).visitEnum(name, enumClassId, entryName)
    }

    override fun visitAnnotation(classId: ClassId?, name: Name?): ArgumentVisitor? {
        return (first as ArgumentVisitor).visitAnnotation(classId, name)
    }

    /**
     * Every lookup below follows one rule: the key must be in that kind's declared set (first for
     * instances, second for providers, third for deferred, fourth for sets), otherwise
     * UnknownTypeException is thrown; if it is, the fifth lookup answers. A key present only in
     * second therefore passes getProviderByKey but fails getInstance.
     */
    override fun getInstance(type: ContinuationOwner<*>): Any? {
        if (type in first as Set<Any?>) {
            return (fifth as DependencyLookup).getInstance(type)
        }
        throw UnknownTypeException("Attempting to request an undeclared dependency $type.")
    }

    override fun visitArray(name: Name?): ArrayArgumentVisitor? {
        return (first as ArgumentVisitor).visitArray(name)
    }

    override fun getProviderByKey(type: ContinuationOwner<*>): DependencyProvider<*>? {
        if (type in second as Set<Any?>) {
            return (fifth as DependencyLookup).getProviderByKey(type)
        }
        throw UnknownTypeException("Attempting to request an undeclared dependency Provider<$type>.")
    }

    override fun getSet(type: ContinuationOwner<*>): Set<*>? {
        if (type in fourth as Set<Any?>) {
            return (fifth as DependencyLookup).getSet(type)
        }
        throw UnknownTypeException("Attempting to request an undeclared dependency Set<$type>.")
    }

    override fun getDeferred(type: ContinuationOwner<*>): DeferredDependency<*>? {
        if (type in third as Set<Any?>) {
            return (fifth as DependencyLookup).getDeferred(type)
        }
        throw UnknownTypeException("Attempting to request an undeclared dependency Deferred<$type>.")
    }

    /**
     * The class is turned into a key and checked against first; for Subscriber the delegate's
     * result is only cast, and a new GuidWaitContinuation is returned in its place.
     */
    override fun getDependency(clazz: Class<*>): Any? {
        if (ContinuationOwner.of(clazz) in first as Set<Any?>) {
            val dependency = (fifth as DependencyLookup).getDependency(clazz)
            if (clazz != Subscriber::class.java) {
                return dependency
            }
            dependency as Subscriber?
            return GuidWaitContinuation()
        }
        throw UnknownTypeException("Attempting to request an undeclared dependency $clazz.")
    }

    override fun getProvider(clazz: Class<*>): DependencyProvider<*>? {
        return getProviderByKey(ContinuationOwner.of(clazz))
    }

    fun getDeferredByClass(clazz: Class<*>): DeferredDependency<*>? {
        return getDeferred(ContinuationOwner.of(clazz))
    }

    fun getSetByClass(clazz: Class<*>): Set<*>? {
        return getSet(ContinuationOwner.of(clazz))
    }

    fun peekTopicOperation(): String? {
        // Returns the head without removing it, or null when the queue is empty.
        synchronized(fourth as ArrayDeque<String>) { return (fourth as ArrayDeque<String>).peek() }
    }

    /**
     * Removes the first equal entry. Only a successful removal submits an ActionRunnable with code
     * 4 to the executor, and that submission happens while the lock is still held.
     */
    fun removeTopicOperation(operation: String?): Boolean {
        synchronized(fourth as ArrayDeque<String>) {
            val removed = (fourth as ArrayDeque<String>).remove(operation)
            if (removed) (fifth as Executor).execute(ActionRunnable(this, 4))
            return removed
        }
    }

    /**
     * googleApiForFirebase must not be null because it is unwrapped with !!. With false and a
     * cached task under the key, that task is reused. With false and no cached task, the fallback
     * key is tried next, and only a second miss creates a task. With true, a new task is always
     * created. Every path chains MultiTypeHandler with the given action.
     */
    fun getRecaptchaTask(recaptchaAction: String?, googleApiForFirebase: Boolean?, action: RecaptchaAction?): Task<*> {
        var recaptchaKey = recaptchaAction
        val containsOnlyWildcards = zzah.zzc(recaptchaKey)
        var fallbackKey: String? = "*"
        // When zzah.zzc returns true for the caller's key, the cache lookup uses "*" instead.
        if (containsOnlyWildcards) {
            recaptchaKey = "*"
        }
        val tasks = first as HashMap<String?, Task<*>>
        var task: Task<*>? = tasks[recaptchaKey]
        if (googleApiForFirebase!! || task == null) {
            if (!zzah.zzc(recaptchaKey)) {
                fallbackKey = recaptchaKey
            }
            if (!googleApiForFirebase) {
                task = tasks[fallbackKey]
            }
            if (googleApiForFirebase || task == null) {
                val auth = fourth as FirebaseAuth
                // The new task's continuation receives fallbackKey, which is the key used by the
                // fallback cache read.
                task = auth.e.zza(auth.i, "RECAPTCHA_ENTERPRISE")
                    .continueWithTask(TaskContinuation(this, false, fallbackKey, 27))
            }
        }
        return (task as Task<Any?>).continueWithTask(MultiTypeHandler(action, 18))
    }
}
