package app.step

import app.core2.Dispatcher
import app.data.flow.MyProfileSyncUseCase
import app.data.flow.ReferenceClearUseCase
import app.data.flow.ReferenceFetchUseCase
import app.data.flow.ReferenceSyncUseCase
import app.inject.ProviderLazy
import app.remote.refdata.ReferenceDataApi
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import di.AppComponentImpl
import javax.inject.Provider

/**
 * What the profile editor's step view model is built from (ProviderSwitch reads it): the app's
 * router and events, the my-profile flow's tag, the profile save use case and the reference data
 * (body types, sexualities, relationship statuses) from the server; each built once, when first read.
 */
class StepModule(
    router: Provider<*>,
    events: Provider<*>,
    flowTag: Provider<*>,
    myProfileSyncUseCase: Provider<*>,
    referenceFetchUseCase: Provider<*>,
    referenceSyncUseCase: Provider<*>,
    referenceClearUseCase: Provider<*>,
) {

    // Each provider is read once, when first asked for, as Dagger's double check does.
    @JvmField
    val routerProvider: Provider<Any> = readOnce(router)

    @JvmField
    val eventsProvider: Provider<Any> = readOnce(events)

    @JvmField
    val flowTagProvider: Provider<Any> = readOnce(flowTag)

    @JvmField
    val myProfileSyncUseCaseProvider: Provider<Any> = readOnce(myProfileSyncUseCase)

    @JvmField
    val referenceFetchUseCaseProvider: Provider<Any> = readOnce(referenceFetchUseCase)

    @JvmField
    val referenceSyncUseCaseProvider: Provider<Any> = readOnce(referenceSyncUseCase)

    @JvmField
    val referenceClearUseCaseProvider: Provider<Any> = readOnce(referenceClearUseCase)

    constructor(component: AppComponentImpl) : this(component, lazy { Dispatcher(component.retrofit().create(ReferenceDataApi::class.java), 0) })

    /** The reference-data role of the merged Dispatcher; that role reads only its value. */
    private constructor(component: AppComponentImpl, referenceManager: Lazy<Dispatcher>) : this(
        Provider<Any> { component.router() },
        Provider<Any> { component.eventListener() },
        Provider<Any> { FlowTag("my-profile") },
        Provider<Any> { MyProfileSyncUseCase(component.myProfileManager(), component.userPropertiesManager()) },
        Provider<Any> { ReferenceFetchUseCase(referenceManager.value) },
        Provider<Any> { ReferenceSyncUseCase(referenceManager.value) },
        Provider<Any> { ReferenceClearUseCase(referenceManager.value) },
    )
}

private fun readOnce(provider: Provider<*>): Provider<Any> = ProviderLazy<Any> { provider.get() as Any }
