/*
 * Bundles many unrelated callback and visitor roles into one class: kind picks the role at
 * construction and value carries the object that role works on. Every method casts value to the
 * type it needs, so calling a method whose role does not match the stored value fails with
 * ClassCastException. The descriptor-visitor methods take a StringBuilder as their data argument
 * and append text to it through the DescriptorRenderer held in value, and several of them share
 * renderFunction and renderAccessor. Other roles show toasts on a stored Context, resume a stored
 * continuation, handle attribution responses and deep links through a stored BaseApi, look up
 * security engines, hash with a shared buffer and create objects reflectively. The companion
 * object keeps a shared holder that gates event dispatch on whether its value has been set.
 */
package app.core2

import analytics.AnalyticsConnectorImpl
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import annotations.Annotations
import attribution.ApiResponseHandler
import attribution.AttributionClient
import attribution.AttributionUtils
import attribution.BaseApi
import binary.AnnotationArgumentVisitor
import binary.AnnotationVisitor
import builders.ConfigBuilder
import builtins.BuiltInNames
import builtins.BuiltIns
import callbacks.Callback
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteBodyType
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteRelationshipStatus
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteSexuality
import com.fyber.inneractive.sdk.network.s_2
import com.fyber.inneractive.sdk.util.IAlog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import common.JsonEntry
import common.Logger
import construction.ObjectConstructor
import construction.UnsafeAllocator
import crypto.EngineFactory
import crypto.ProviderPolicy
import descriptors.ClassDescriptor
import descriptors.ClassKinds
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.DescriptorVisibility
import descriptors.DescriptorVisitor
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PackageViewDescriptor
import descriptors.PropertyAccessorDescriptor
import descriptors.PropertyDescriptor
import descriptors.TypeParameterDescriptor
import descriptorsimpl.FunctionDescriptorImpl
import descriptorsimpl.PackageFragmentImpl
import descriptorsimpl.PackageViewImpl
import descriptorsimpl.PropertyAccessorImpl
import descriptorsimpl.PropertyGetterDescriptor
import descriptorsimpl.PropertySetterDescriptor
import descriptorsimpl.ReceiverParameter
import descriptorsimpl.ValueParameter
import deserialization.DeserializedFunction
import profile.attributes.BodyType
import profile.attributes.RelationshipStatus
import profile.attributes.Sexuality
import enums.KindOrdinals
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import events.AnalyticsEventLogger
import graph.Neighbors
import ignite.IgniteEvent
import ignite.IgniteListener
import inject.LazyProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import jvm.JvmClassIds
import kotlin.coroutines.resume
import license.LicenseFetchTask
import links.LinkParams
import listeners.ErrorListener
import classids.ClassId
import classids.Name
import names.SpecialNames
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reflect.ErrorArguments
import renderer.DescriptorRenderer
import app.rendering.RenderMode
import renderer.RendererModifier
import renderer.RendererOptions
import app.remote.refdata.ReferenceDataApi
import resolve.DescriptorUtils
import scheduling.ScheduleCallback
import sessions.SessionEvent
import settings.Settings
import stubs.StubClassResolver
import tasks.CallbackRunnable
import transport.Encoding
import transport.Event
import transport.Priority
import transport.TransportFactory
import transportruntime.TransportFactoryImpl
import types.KotlinType
import aliases.TypeAliasDescriptor
import app.ui.dialog.ZoomCallbacks

/**
 * Nothing checks kind before a method runs, so each interface method relies on value holding the
 * matching object; only the Int constructor and createInstance read kind.
 */
class Dispatcher : ErrorListener, DescriptorVisitor, OnApplyWindowInsetsListener, ProviderPolicy, ZoomCallbacks, ApiResponseHandler,
    ObjectConstructor, ConfigBuilder, FunctionCopyBuilder, AnnotationVisitor, AnalyticsEventLogger, com.bumptech.glide.b_2,
    Continuation<Any?, Any?>, Neighbors {

    // Selects which of the shared roles this instance plays.
    val kind: Int
    // Role-specific state: renderer, context, buffer, continuation and so on.
    var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(array: JSONArray?) {
        // Kind 24 holds a list of JsonEntry wrappers, and a null array gives an empty list.
        kind = 24
        val instances = ArrayList<Any>()
        if (array != null) {
            for (i in 0 until array.length()) {
                // Entries that are not JSON objects, such as a number or a nested array, are
                // skipped, so the list can be shorter than the array.
                val item: JSONObject = array.optJSONObject(i) ?: continue
                instances.add(JsonEntry(item))
            }
        }
        value = instances
    }

    constructor(viewGroup: ViewGroup) {
        // Stores the view group's overlay rather than the view group itself.
        kind = 20
        value = viewGroup.overlay
    }

    /**
     * Kind 1 gets an 8-byte buffer, exactly the size of the one Long that c writes into it; kind
     * 19 starts with no value; kind 29 gets a concurrent map; every other kind gets a HashSet,
     * which is what snapshot expects.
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

    companion object {
        /**
         * Volatile, so a write from one thread is seen by readers on other threads.
         */
        @JvmField
        @Volatile
        var sInstance: Dispatcher? = null

        /**
         * Built with kind 19, so its value starts null and dispatchEvent reports nothing until
         * some code assigns an IgniteListener to it.
         */
        @JvmField
        val DEFAULT_HOLDER = Dispatcher(19)

        @JvmStatic
        fun dispatchError(event: IgniteEvent, exception: Exception) {
            // The exception is wrapped with ErrorArguments.of and passed on as the single event
            // parameter.
            dispatchEvent(event, ErrorArguments.of(exception, null))
        }

        @JvmStatic
        fun dispatchEvent(event: IgniteEvent, vararg params: Any?) {
            Logger.debug("%s : dispatching event", "IgniteEventDispatcher")
            // The cast checks only the type; a null value means no listener is installed, and the
            // event is dropped after the debug log.
            if (DEFAULT_HOLDER.value as IgniteListener? != null) {
                val reportError = com.fyber.inneractive.sdk.network.q_2.a(event)
                // When the event has no mapping the lookup yields null, which is logged and
                // nothing is sent; otherwise every parameter is forwarded in its original order.
                if (reportError == null) {
                    IAlog.f(
                        "%s : One DT Error: %s is missing in IAReportError map",
                        "IgniteEventDispatcherWrapper",
                        event
                    )
                } else {
                    s_2.a_2(reportError).a(*params).a(null as String?)
                }
            }
        }
    }

    /**
     * Every with-method and self getter returns this instance and keeps none of its arguments, so
     * a chain of them leaves buildDescriptor returning the same stored function.
     */
    override fun getSelf(): FunctionCopyBuilder = this

    /**
     * The visitor methods take a StringBuilder as data, append to it and return Unit as a
     * placeholder result.
     */
    override fun renderPropertySetter(setter: PropertySetterDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        renderAccessor(setter, stringBuilder, "setter")
        return Unit
    }

    /**
     * The suspended caller receives false from this callback and true from onZoomReset.
     */
    override fun onZoomChanged() {
        @Suppress("UNCHECKED_CAST")
        (value as kotlin.coroutines.Continuation<Boolean>).resume(false)
    }

    override fun renderPackageDescriptor(view: PackageViewDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        val renderer = value as DescriptorRenderer
        val descriptor = view as PackageViewImpl
        renderer.renderPackageHeader(descriptor.fqName, "package", stringBuilder)
        // In debug mode the header is followed by the module, as in package foo in context of the
        // module's name.
        if (renderer.options.getDebugMode()) {
            val stringBuilder2 = stringBuilder.append(" in context of ")
            renderer.renderDescriptorName(descriptor.module, stringBuilder2, false)
        }
        return Unit
    }

    override fun withVisibility(visibility: DescriptorVisibility): FunctionCopyBuilder = this

    override fun setEnabledFlag(z: Boolean) {}

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // Insets are kept only when the app bar fits system windows; otherwise null is stored, so
        // turning fitsSystemWindows off clears previously kept insets on the next pass.
        val appBarLayout = value as AppBarLayout
        val windowInsetsCompat = if (appBarLayout.fitsSystemWindows) compat else null
        // Drawing and layout are redone only when the kept insets actually change, so an unchanged
        // dispatch causes no layout request.
        if (!Objects.equals(appBarLayout.i, windowInsetsCompat)) {
            appBarLayout.i = windowInsetsCompat
            // setWillNotDraw gets false, which allows drawing, only when x is set and the top
            // inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        // The insets are returned as received, not consumed.
        return compat
    }

    override fun showError(error: ExceptionResult) {
        // The error argument is not used; the toast always shows the same string resource.
        val context = value as Context
        Toast.makeText(context, context.getString(2132017397), Toast.LENGTH_SHORT).show()
    }

    override fun renderTypeAlias(descriptor: TypeAliasDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        val renderer = value as DescriptorRenderer
        // Output order is annotations, visibility, member modifiers, the typealias keyword, name,
        // type parameters, captured type parameters, then = and the underlying type, giving for
        // example typealias Foo<T> = List<T>.
        renderer.renderAnnotations(stringBuilder, descriptor, null)
        renderer.renderVisibility(descriptor.declaredVisibility, stringBuilder)
        renderer.renderMemberModifiers(descriptor, stringBuilder)
        stringBuilder.append(renderer.renderKeyword("typealias"))
        stringBuilder.append(" ")
        renderer.renderDescriptorName(descriptor, stringBuilder, true)
        renderer.renderTypeParameters(descriptor.declaredTypeParameters(), stringBuilder, false)
        renderer.renderCapturedTypeParameters(descriptor, stringBuilder)
        stringBuilder.append(" = ").append(renderer.renderType(descriptor.underlyingType()))
        return Unit
    }

    override fun showNetworkError(error: Result) {
        val context = value as Context
        // The message text is whatever d.E0 builds from the error and the context.
        Toast.makeText(context, com.bumptech.glide.d.E0(error, context), Toast.LENGTH_SHORT).show()
    }

    override fun renderFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any {
        // Delegates to renderFunction, which renderAccessor also uses in its second mode.
        renderFunction(descriptor, data as StringBuilder)
        return Unit
    }

    override fun withAnnotations(additionalAnnotations: Annotations): FunctionCopyBuilder = this

    @Throws(GeneralSecurityException::class)
    override fun findSecurityProvider(algorithm: String): Any {
        // Providers are tried in this fixed order, and any name that is not installed is skipped;
        // the first provider for which the stored EngineFactory can create an engine wins.
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0..2) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var exception: Exception? = null
        for (provider in providers) {
            try {
                return (value as EngineFactory).getInstance(algorithm, provider)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause; if the first provider throws and
                // the second succeeds, the second's engine is returned and the failure is
                // discarded.
                if (exception == null) {
                    exception = e
                }
            }
        }
        // Reached when every installed provider failed or none of the three is installed; in the
        // latter case the cause is null.
        throw GeneralSecurityException("No good Provider found.", exception)
    }

    override fun renderPackageFragment(fragment: PackageFragmentDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        val renderer = value as DescriptorRenderer
        val descriptor = fragment as PackageFragmentImpl
        renderer.renderPackageHeader(descriptor.fqName, "package-fragment", stringBuilder)
        // In debug mode the containing declaration is appended after in.
        if (renderer.options.getDebugMode()) {
            val stringBuilder2 = stringBuilder.append(" in ")
            renderer.renderDescriptorName(descriptor.containingDeclaration(), stringBuilder2, false)
        }
        return Unit
    }

    override fun withTypeParameter(parameter: ReceiverParameter): FunctionCopyBuilder = this

    /**
     * Always logs under origin clx with event name _ae, and the bundle is passed through as given,
     * null included.
     */
    override fun logAnalyticsEvent(bundle: Bundle?) {
        (value as AnalyticsConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun withType(owner: DeclarationDescriptor): FunctionCopyBuilder = this

    override fun withDefaults(): FunctionCopyBuilder = this

    /**
     * Fetches from the stored ReferenceDataApi and maps each item's id and name into the domain
     * type, keeping order; an empty items list gives an empty result, and a failing call
     * propagates its exception to the caller.
     */
    suspend fun fetchBodyTypes(): List<BodyType> {
        val type: RemoteBodyType = (value as ReferenceDataApi).fetchBodyTypes()
        return type.items.map { BodyType(it.id, it.name) }
    }

    /**
     * Locks on the set only while wrapping it; the result is a read-only view of the same set, not
     * a copy, so later additions show through it.
     */
    fun snapshot(): Set<*> {
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<*>)
        }
    }

    /**
     * Same mapping as fetchBodyTypes, applied to relationship statuses.
     */
    suspend fun fetchRelationshipStatuses(): List<RelationshipStatus> {
        val status: RemoteRelationshipStatus = (value as ReferenceDataApi).fetchRelationshipStatuses()
        return status.items.map { RelationshipStatus(it.id, it.name) }
    }

    /**
     * Same mapping as fetchBodyTypes, applied to sexualities.
     */
    suspend fun fetchSexualities(): List<Sexuality> {
        val sexuality: RemoteSexuality = (value as ReferenceDataApi).fetchSexualities()
        return sexuality.items.map { Sexuality(it.id, it.name) }
    }

    fun deliverDeepLink(client: AttributionClient, link: String?) {
        // Without a configured handler the link is only logged and dropped.
        if (client.config.ddlHandler == null) {
            BaseApi.LOGGER.logWarning("DDLHandler is not configured, ignoring callback for url = %s", link)
            return
        }
        // A link arriving when elapsedSince reports more than 60 since the stored BaseApi
        // timestamp is logged and dropped.
        if (AttributionUtils.elapsedSince((value as BaseApi).getTimestamp()) > 60L) {
            BaseApi.LOGGER.logWarning("DDLHandler timedout. timeout = %dms", 60L)
            return
        }
        Uri.parse(link)
        val linkParams = LinkParams(link, 0)
        val callback = AttributionClient.instance.config.deepLinkCallback
        // A null link never reaches the callback; the callback runs on the calling thread, because
        // run is called directly and not through a new thread.
        if (link != null && callback != null) {
            CallbackRunnable(8, callback, linkParams).run()
        }
    }

    override fun renderValueParameter(descriptor: ValueParameter, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        val renderer = value as DescriptorRenderer
        renderer.renderValueParameter(descriptor, true, stringBuilder, true)
        return Unit
    }

    override fun getSelfScope(): FunctionCopyBuilder = this

    /**
     * Serves as the Neighbors function over classes: each supertype's classifier is taken in its
     * original form, only class descriptors are kept, and each is mapped through the stored
     * StubClassResolver.
     */
    override fun collectSupertypeClasses(item: Any?): Iterable<*> {
        val classDescriptor = item as ClassDescriptor
        val stubClassResolver = value as StubClassResolver
        val supertypes = classDescriptor.typeConstructor().supertypes()
        val arrayList = ArrayList<Any>()
        for (type in supertypes) {
            val classifier = (type as KotlinType).constructor().declarationDescriptor()
            val original = classifier?.original()
            val supertypeClass = original as? ClassDescriptor
            // Classifiers that are not ClassDescriptors, and classes the resolver returns null
            // for, are left out, so the result can be shorter than the supertype list; order is
            // kept.
            val resolved = if (supertypeClass != null) stubClassResolver.resolve(supertypeClass) else null
            if (resolved != null) {
                arrayList.add(resolved)
            }
        }
        return arrayList
    }

    override fun withKind(i: Int): FunctionCopyBuilder = this

    override fun withEmptyFlags(): FunctionCopyBuilder = this

    override fun withArguments(list: List<*>): FunctionCopyBuilder = this

    fun logSessionEvent(event: SessionEvent) {
        // The transport factory is taken from the lazy provider on every call, and the event is
        // sent JSON-encoded at default priority with Callback(this, 8) as the transformer.
        val factory = (value as LazyProvider<*>).get() as TransportFactory
        val encoding = Encoding("json")
        val transformer = Callback(this, 8)
        (factory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(Event(event, Priority.DEFAULT, null), ScheduleCallback(16))
    }

    /**
     * Same as renderPropertySetter, but labelled getter.
     */
    override fun renderPropertyGetter(getter: PropertyGetterDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        renderAccessor(getter, stringBuilder, "getter")
        return Unit
    }

    /**
     * Appends a signature in the order prefix, fun, type parameters, receiver, name, value
     * parameters, receiver after name, return type and where clause; when the renderer starts from
     * the name, everything before the name is skipped, including fun.
     */
    fun renderFunction(descriptor: FunctionDescriptor, builder: StringBuilder) {
        val renderer = value as DescriptorRenderer
        val startsFromName = renderer.startsFromName()
        val properties = renderer.options
        if (!startsFromName) {
            // With startFromKeyword set, annotations and modifiers are skipped, but fun and
            // everything after it still print.
            if (!(properties.startFromKeyword.getValue(properties, RendererOptions.PROPERTIES[5]) as Boolean)) {
                renderer.renderAnnotations(builder, descriptor, null)
                renderer.renderContextReceivers(builder, descriptor.contextReceiverParameters())
                renderer.renderVisibility(descriptor.getVisibility(), builder)
                renderer.renderCallableModality(descriptor, builder)
                // renderFunctionModifiers controls both the member modifiers and the list of
                // function keywords below.
                val data = properties.renderFunctionModifiers.getValue(properties, RendererOptions.PROPERTIES[42]) as Boolean
                if (data) {
                    renderer.renderMemberModifiers(descriptor, builder)
                }
                renderer.renderOverride(descriptor, builder)
                if (properties.renderFunctionModifiers.getValue(properties, RendererOptions.PROPERTIES[42]) as Boolean) {
                    // A modifier inherited from an overridden function is only repeated when all modifiers are forced.
                    val operatorInOverridden = descriptor.isOperator() &&
                        (descriptor.overriddenDescriptors().none { (it as FunctionDescriptor).isOperator() } ||
                            properties.alwaysRenderModifiers.getValue(properties, RendererOptions.PROPERTIES[38]) as Boolean)
                    val infix = descriptor.isInfix() &&
                        (descriptor.overriddenDescriptors().none { (it as FunctionDescriptor).isInfix() } ||
                            properties.alwaysRenderModifiers.getValue(properties, RendererOptions.PROPERTIES[38]) as Boolean)
                    renderer.renderModifier(builder, descriptor.isTailrec(), "tailrec")
                    renderer.renderModifier(builder, descriptor.isSuspend(), "suspend")
                    renderer.renderModifier(builder, descriptor.isInline(), "inline")
                    renderer.renderModifier(builder, infix, "infix")
                    renderer.renderModifier(builder, operatorInOverridden, "operator")
                } else {
                    renderer.renderModifier(builder, descriptor.isSuspend(), "suspend")
                }
                renderer.renderMemberKind(descriptor, builder)
                // Verbose mode marks the two hidden states as inline comments.
                if (renderer.isVerbose()) {
                    if (descriptor.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (descriptor.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(renderer.renderKeyword("fun"))
            builder.append(" ")
            renderer.renderTypeParameters(descriptor.getTypeParameters(), builder, true)
            renderer.renderReceiver(descriptor, builder)
        }
        renderer.renderDescriptorName(descriptor, builder, true)
        renderer.renderValueParameters(descriptor.valueParameters(), descriptor.hasSynthesizedParameterNames(), builder)
        renderer.renderReceiverAfterName(descriptor, builder)
        val returnType: KotlinType? = descriptor.getReturnType()
        // withoutReturnType drops the whole return part, Unit or not.
        if (!(properties.withoutReturnType.getValue(properties, RendererOptions.PROPERTIES[10]) as Boolean)) {
            if (!(properties.unitReturnType.getValue(properties, RendererOptions.PROPERTIES[9]) as Boolean) && returnType != null) {
                // A Unit return type is left out unless it is asked for.
                if (!BuiltIns.isConstructedFrom(returnType, BuiltInNames.UNIT)) {
                    builder.append(": ")
                    builder.append(renderer.renderType(returnType))
                }
            } else {
                // Reached when unitReturnType is set or the return type is null; a null return
                // type prints as : [NULL], and any other type goes through renderType.
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        // The where clause comes last, after the return type.
        renderer.renderWhereSuffix(builder, descriptor.getTypeParameters())
    }

    /**
     * Returns the stored DeserializedFunction unchanged, because none of the with-methods alter
     * it.
     */
    override fun buildDescriptor(): FunctionDescriptor = value as DeserializedFunction

    /**
     * Feeds the bytes into the digest, then the Long target as 8 more bytes in the buffer's byte
     * order, which is big-endian unless changed.
     */
    override fun c(bytes: ByteArray, target: Any?, digest: MessageDigest) {
        val frame = target as Long
        digest.update(bytes)
        // The shared buffer is locked so threads cannot interleave position resets and writes; the
        // position is reset to 0 before putLong because the buffer holds exactly one Long, and
        // without the reset a second call would overflow it.
        synchronized(value as ByteBuffer) {
            ((value as ByteBuffer) as Buffer).position(0)
            digest.update((value as ByteBuffer).putLong(frame).array())
        }
    }

    /**
     * The ordinal of the accessor policy picks the form: 0 prints member modifiers, getter for or
     * setter for, then the property; 1 prints the accessor as a full function through
     * renderFunction; any other ordinal appends nothing.
     */
    fun renderAccessor(accessor: PropertyAccessorDescriptor, builder: StringBuilder, post: String) {
        val renderer = value as DescriptorRenderer
        val properties = renderer.options
        val mode = (properties.accessorPolicy.getValue(properties, RendererOptions.PROPERTIES[31]) as RenderMode).ordinal
        if (mode == 0) {
            renderer.renderMemberModifiers(accessor, builder)
            builder.append(post.plus(" for "))
            DescriptorRenderer.renderProperty(renderer, (accessor as PropertyAccessorImpl).correspondingProperty(), builder)
        } else if (mode == 1) {
            renderFunction(accessor, builder)
        }
    }

    override fun onEmpty() {}

    override fun withModality(i: Int): FunctionCopyBuilder = this

    override fun showGenericError(error: HttpError) {
        val context = value as Context
        Toast.makeText(context, com.bumptech.glide.d.E0(error, context), Toast.LENGTH_SHORT).show()
    }

    override fun withNoModifiers(): FunctionCopyBuilder = this

    /**
     * Renders only the module's name.
     */
    override fun renderPropertyFragment(module: ModuleDescriptor, data: Any?): Any {
        ((value as DescriptorRenderer).renderDescriptorName(module, data as StringBuilder, true))
        return Unit
    }

    override fun withNoneFlag(): FunctionCopyBuilder = this

    override fun renderProperty(descriptor: PropertyDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        DescriptorRenderer.renderProperty(value as DescriptorRenderer, descriptor, stringBuilder)
        return Unit
    }

    override fun markUsedIfMatches(classId: ClassId, source: SourceElement): AnnotationArgumentVisitor? {
        // When the class id equals JvmClassIds.MARKER, field b of the stored object is set to
        // true; any other id leaves it unchanged, and null is always returned, so no arguments are
        // visited.
        if (classId == JvmClassIds.MARKER) {
            (value as kotlin.jvm.internal.u_2).b = true
        }
        return null
    }

    override fun renderConstructor(constructor: ConstructorDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        val renderer = value as DescriptorRenderer
        renderer.renderAnnotations(stringBuilder, constructor, null)
        val options = renderer.options
        // Visibility is printed when default visibility is forced or the class modality is not 2;
        // hidesVisibility keeps the Boolean that renderVisibility returns and is false when the
        // call is skipped.
        val hidesVisibility = if (options.renderDefaultVisibility.getValue(options, RendererOptions.PROPERTIES[13]) as Boolean ||
            constructor.constructedClass().modality() != 2) {
            renderer.renderVisibility((constructor as FunctionDescriptorImpl).getVisibility(), stringBuilder)
        } else {
            false
        }
        renderer.renderMemberKind(constructor, stringBuilder)
        // The constructor keyword is printed when it is forced, for any secondary constructor, or
        // when hidesVisibility came back true.
        val hidesConstructorKeyword = options.renderConstructorKeyword.getValue(options, RendererOptions.PROPERTIES[39]) as Boolean ||
            !constructor.isPrimary() || hidesVisibility
        if (hidesConstructorKeyword) {
            stringBuilder.append(renderer.renderKeyword("constructor"))
        }
        val classDescriptor = constructor.containingDeclaration()
        val nameRenderingPolicy = options.renderConstructorNames
        // With constructor names on, the class name and type parameters follow, with a space
        // before them only if the keyword was printed.
        if (nameRenderingPolicy.getValue(options, RendererOptions.PROPERTIES[24]) as Boolean) {
            if (hidesConstructorKeyword) {
                stringBuilder.append(" ")
            }
            renderer.renderDescriptorName(classDescriptor, stringBuilder, true)
            renderer.renderTypeParameters((constructor as FunctionDescriptorImpl).getTypeParameters(), stringBuilder, false)
        }
        renderer.renderValueParameters((constructor as FunctionDescriptorImpl).valueParameters(), constructor.hasSynthesizedParameterNames(), stringBuilder)
        val withValueParameters = options.renderConstructorDelegation
        if (withValueParameters.getValue(options, RendererOptions.PROPERTIES[15]) as Boolean) {
            // Delegation is shown only for a secondary constructor whose containing class has a
            // primary constructor.
            if (!constructor.isPrimary() && classDescriptor is ClassDescriptor) {
                val primaryConstructor = (classDescriptor as ClassDescriptor).primaryConstructor()
                if (primaryConstructor != null) {
                    val valueParameters = (primaryConstructor as FunctionDescriptorImpl).valueParameters()
                    val implicitParams = ArrayList<Any?>()
                    for (e in valueParameters) {
                        val param = e as ValueParameter
                        // Primary parameters that declare a default value or have a vararg element
                        // type are not counted.
                        if (!param.declaresDefaultValue() && param.varargElementType == null) {
                            implicitParams.add(e)
                        }
                    }
                    if (implicitParams.isNotEmpty()) {
                        stringBuilder.append(" : ")
                        stringBuilder.append(renderer.renderKeyword("this"))
                        // Each counted parameter becomes an empty string in the list, so one
                        // counted parameter gives : this() and two give : this(, ).
                        stringBuilder.append(implicitParams.joinToString(", ", "(", ")") { "" })
                    }
                }
            }
        }
        // The where clause is added only under the same constructor-names option that printed the
        // type parameters.
        if (nameRenderingPolicy.getValue(options, RendererOptions.PROPERTIES[24]) as Boolean) {
            renderer.renderWhereSuffix(stringBuilder, (constructor as FunctionDescriptorImpl).getTypeParameters())
        }
        return Unit
    }

    override fun createInstance(): Any? {
        when (kind) {
            // Kind 14 allocates the stored class through UnsafeAllocator, and any failure is
            // rethrown as RuntimeException with the original exception as cause.
            14 -> {
                val cls = value as Class<*>
                return try {
                    UnsafeAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                        , e)
                }
            }
            else -> {
                // Every other kind reads value as a Type parameterized with a class as its first
                // argument, so EnumMap<TimeUnit, String> gives an EnumMap keyed by TimeUnit; a raw
                // type or a wildcard argument throws com.google.gson.o_2.
                val type = value as Type
                val parameterizedType = type as? ParameterizedType ?: throw com.google.gson.o_2("Invalid EnumMap type: $type")
                val enumType = parameterizedType.actualTypeArguments[0]
                return if (enumType is Class<*>) {
                    // The key class is only known at runtime; the type argument is erased.
                    @Suppress("UNCHECKED_CAST")
                    EnumMap<java.util.concurrent.TimeUnit, Any?>(enumType as Class<java.util.concurrent.TimeUnit>)
                } else {
                    throw com.google.gson.o_2("Invalid EnumMap type: $type")
                }
            }
        }
    }

    /**
     * Shows the same toast as showGenericError for the same error.
     */
    override fun showGenericErrorToast(error: HttpError) {
        val context = value as Context
        Toast.makeText(context, com.bumptech.glide.d.E0(error, context), Toast.LENGTH_SHORT).show()
    }

    override fun onZoomReset() {
        @Suppress("UNCHECKED_CAST")
        (value as kotlin.coroutines.Continuation<Boolean>).resume(true)
    }

    /**
     * The finished task and its result are not used; returns what the stored Callable returns, and
     * an exception from call propagates and fails the continuation's task.
     */
    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }

    /**
     * Appends the receiver parameter's name as is, without going through the renderer.
     */
    override fun renderName(descriptor: ReceiverParameter, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        stringBuilder.append(descriptor.getName())
        return Unit
    }

    override fun renderTypeParameter(descriptor: TypeParameterDescriptor, data: Any?): Any {
        ((value as DescriptorRenderer).renderTypeParameter(descriptor, data as StringBuilder, true))
        return Unit
    }

    override fun renderClassDescriptor(descriptor: ClassDescriptor, data: Any?): Any {
        val stringBuilder = data as StringBuilder
        val renderer = value as DescriptorRenderer
        // When isEnumEntry holds, visibility is skipped here, and type parameters, constructor,
        // supertypes and where clause are skipped further down.
        val isEnumEntry = descriptor.kind() == 4
        // Everything up to the keyword is skipped when the renderer starts from the name.
        if (!renderer.startsFromName()) {
            renderer.renderAnnotations(stringBuilder, descriptor, null)
            renderer.renderContextReceivers(stringBuilder, descriptor.contextReceivers())
            if (!isEnumEntry) {
                renderer.renderVisibility(descriptor.getVisibility(), stringBuilder)
            }
            // Modality is omitted for kind 2 with modality 4 and for singleton kinds with modality
            // 1; in all other cases renderModality compares it with the default modality.
            if ((descriptor.kind() != 2 || descriptor.modality() != 4) && (!ClassKinds.isSingleton(descriptor.kind()) || descriptor.modality() != 1)) {
                renderer.renderModality(stringBuilder, descriptor.modality(), DescriptorRenderer.defaultModality(descriptor))
            }
            renderer.renderMemberModifiers(descriptor, stringBuilder)
            // Each of these modifiers prints only when the renderer's modifier set contains it and
            // the class has that property.
            renderer.renderModifier(stringBuilder, renderer.modifiers().contains(RendererModifier.INNER) && descriptor.isInner(), "inner")
            renderer.renderModifier(stringBuilder, renderer.modifiers().contains(RendererModifier.DATA) && descriptor.isData(), "data")
            renderer.renderModifier(stringBuilder, renderer.modifiers().contains(RendererModifier.INLINE) && descriptor.isInline(), "inline")
            renderer.renderModifier(stringBuilder, renderer.modifiers().contains(RendererModifier.VALUE) && descriptor.isValue(), "value")
            renderer.renderModifier(stringBuilder, renderer.modifiers().contains(RendererModifier.FUN) && descriptor.isFun(), "fun")
            // The type alias check comes first and the companion check second, so a companion is
            // labelled companion object, not object; an ordinal outside 0 to 5 throws
            // NoWhenBranchMatchedException.
            val description = if ((descriptor as Any) is TypeAliasDescriptor) {
                "typealias"
            } else if (descriptor.isCompanionObject()) {
                "companion object"
            } else {
                when (KindOrdinals.ordinal(descriptor.kind())) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            stringBuilder.append(renderer.renderKeyword(description))
        }
        val isCompanion = DescriptorUtils.isCompanionObject(descriptor)
        val properties = renderer.options
        // A class that is not a companion gets a space and its name.
        if (!isCompanion) {
            if (!renderer.startsFromName()) {
                DescriptorRenderer.renderSpaceIfNeeded(stringBuilder)
            }
            val classDescriptor = descriptor
            renderer.renderDescriptorName(classDescriptor, stringBuilder, true)
        } else {
            // With companion names on and startsFromName set, the keyword was skipped above, so
            // companion object is written here; of and the outer declaration's name follow.
            if (properties.renderCompanionObjectName.getValue(properties, RendererOptions.PROPERTIES[30]) as Boolean) {
                if (renderer.startsFromName()) {
                    stringBuilder.append("companion object")
                }
                DescriptorRenderer.renderSpaceIfNeeded(stringBuilder)
                val containingDeclaration = descriptor.containingDeclaration()
                if (containingDeclaration != null) {
                    stringBuilder.append("of ")
                    val name = containingDeclaration.getName()
                    stringBuilder.append(renderer.renderName(name, false))
                }
            }
            // The companion's own name is shown in verbose mode or when it differs from the
            // default name, so a default-named companion of Foo with the option on prints
            // companion object of Foo and no further name.
            if (renderer.isVerbose() || descriptor.getName() != SpecialNames.DEFAULT_COMPANION) {
                if (!renderer.startsFromName()) {
                    DescriptorRenderer.renderSpaceIfNeeded(stringBuilder)
                }
                val name2 = descriptor.getName()
                stringBuilder.append(renderer.renderName(name2, true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = descriptor.declaredTypeParameters()
            renderer.renderTypeParameters(typeParameters, stringBuilder, false)
            renderer.renderCapturedTypeParameters(descriptor, stringBuilder)
            if (!ClassKinds.isSingleton(descriptor.kind())) {
                val withPrimaryConstructor = properties.renderPrimaryConstructor
                // The primary constructor is printed only for non-singleton kinds, as a space,
                // annotations, visibility, the constructor keyword and the parameters.
                if (withPrimaryConstructor.getValue(properties, RendererOptions.PROPERTIES[7]) as Boolean) {
                    val holder = descriptor.primaryConstructor()
                    if (holder != null) {
                        stringBuilder.append(" ")
                        renderer.renderAnnotations(stringBuilder, holder, null)
                        val constructorImpl = holder as FunctionDescriptorImpl
                        renderer.renderVisibility(constructorImpl.getVisibility(), stringBuilder)
                        stringBuilder.append(renderer.renderKeyword("constructor"))
                        renderer.renderValueParameters(constructorImpl.valueParameters(), holder.hasSynthesizedParameterNames(), stringBuilder)
                    }
                }
            }
            val withSupertypes = properties.withoutSuperTypes
            // Supertypes are skipped when turned off or when the class's default type is Nothing.
            if (!(withSupertypes.getValue(properties, RendererOptions.PROPERTIES[21]) as Boolean) && !BuiltIns.isNothing(descriptor.defaultType())) {
                val supertypes = descriptor.typeConstructor().supertypes()
                // A lone Any supertype is left out, so a plain class shows no : Any; two or more
                // supertypes are listed in full, joined by commas.
                if (supertypes.isNotEmpty() && (supertypes.size != 1 || !BuiltIns.isAny(supertypes.iterator().next() as KotlinType))) {
                    DescriptorRenderer.renderSpaceIfNeeded(stringBuilder)
                    stringBuilder.append(": ")
                    supertypes.joinTo(stringBuilder, ", ") { renderer.renderType(it as KotlinType) }
                }
            }
            // Uses the same type parameters as above, so the where clause matches them.
            renderer.renderWhereSuffix(stringBuilder, typeParameters)
        }
        return Unit
    }

    override fun withType(type: KotlinType): FunctionCopyBuilder = this

    override fun getSelfOf(): FunctionCopyBuilder = this

    override fun withName(name: Name): FunctionCopyBuilder = this

    override fun handle(client: AttributionClient, code: Int, body: String?): Boolean {
        // Only status 200 is handled; any other code returns false before the body is read.
        if (code != 200) {
            return false
        }
        val json: JSONObject
        val resolvedLink: String?
        val linkEmpty: Boolean
        try {
            // A null body throws NullPointerException here, which the JSONException catch does not
            // handle.
            json = JSONObject(body!!)
            // status must equal ok ignoring case; a missing status reads as empty and returns
            // false.
            if (!json.optString("status", "").equals("ok", ignoreCase = true)) {
                return false
            }
            val deferredLink = json.optString("ddl", null)
            val passthrough = json.optString("deferred_passthrough", null)
            // Delivery is tried when deferred links are not skipped and either ddl or
            // deferred_passthrough is non-empty; with only a passthrough value, deliverDeepLink
            // gets a null link and runs no callback.
            if (!AttributionClient.instance.config.skipDeferredDeepLink &&
                (!AttributionUtils.isEmpty(deferredLink) || !AttributionUtils.isEmpty(passthrough))) {
                deliverDeepLink(client, deferredLink)
            }
            // The resolved link is read after deferred delivery, so the deferred callback runs
            // before any resolved-link callback.
            resolvedLink = json.optString("resolved_singular_link", null)
            linkEmpty = AttributionUtils.isEmpty(resolvedLink)
        } catch (e: JSONException) {
            BaseApi.LOGGER.logError("error in handle()", e)
            return false
        }
        val api = value as BaseApi
        try {
            if (!linkEmpty) {
                // The resolve flag is stored as a string, and only a value equal to true ignoring
                // case counts; the link is used only while the time since the stored timestamp is
                // below the configured linkResolveTimeout.
                val resolveRequired = api.get("singular_link_resolve_required") as String?
                if (resolveRequired != null && resolveRequired.toBoolean() &&
                    AttributionUtils.elapsedSince(api.getTimestamp()) < AttributionClient.instance.config.linkResolveTimeout) {
                    val uri = Uri.parse(resolvedLink)
                    val deepLink = AttributionUtils.extractDeepLink(uri)
                    // A URL that yields no deep link is skipped without a callback.
                    if (deepLink != null) {
                        uri.getQueryParameter("_p")
                        val linkParams = LinkParams(deepLink, 0)
                        val callback = AttributionClient.instance.config.deepLinkCallback
                        if (callback != null) {
                            CallbackRunnable(8, callback, linkParams).run()
                        }
                    }
                }
            }
            // Attribution info is passed to the client whenever it is present, whatever happened
            // with the links.
            val attributionInfo = json.optJSONObject("attribution_info")
            if (attributionInfo != null) {
                client.setAttributionInfo(attributionInfo)
            }
            // The license fetch runs at most once per user key: commit writes synchronously and
            // marks the key before the fetch thread starts, so a later response with the same key
            // finds it already set.
            val userKey = api.get("u") as String?
            if (!AttributionUtils.isEmpty(userKey) &&
                !client.context.getSharedPreferences("singular-licensing-api", 0).getBoolean(userKey, false)) {
                val editor = client.context.getSharedPreferences("singular-licensing-api", 0).edit()
                editor.putBoolean(userKey, true)
                editor.commit()
                BaseApi.LOGGER.logDebug("Trying to fetch license key from the Licensing Service")
                val task = LicenseFetchTask(this, client, userKey, 2)
                // The fetch runs on a new thread, so handle returns true without waiting for it.
                Thread(task).start()
            }
            return true
        } catch (e: JSONException) {
            BaseApi.LOGGER.logError("error in handle()", e)
            return false
        }
    }

    /**
     * Falls back to a new default Settings when value is null.
     */
    override fun build(): Settings {
        val settings = value as Settings?
        return settings ?: Settings()
    }
}
