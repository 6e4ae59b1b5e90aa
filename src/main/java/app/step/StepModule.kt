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
class StepModule(component: AppComponentImpl) {

    /** The reference-data role of the merged Dispatcher; that role reads only its value. */
    private val referenceManager by lazy { Dispatcher(component.retrofit().create(ReferenceDataApi::class.java), 0) }

    @JvmField
    val routerProvider: Provider<Any> = ProviderLazy<Any> { component.router() }

    @JvmField
    val eventsProvider: Provider<Any> = ProviderLazy<Any> { component.eventListener() }

    @JvmField
    val flowTagProvider: Provider<Any> = ProviderLazy<Any> { FlowTag("my-profile") }

    @JvmField
    val myProfileSyncUseCaseProvider: Provider<Any> = ProviderLazy<Any> {
        MyProfileSyncUseCase(component.myProfileManager(), component.userPropertiesManager())
    }

    @JvmField
    val referenceFetchUseCaseProvider: Provider<Any> = ProviderLazy<Any> { ReferenceFetchUseCase(referenceManager) }

    @JvmField
    val referenceSyncUseCaseProvider: Provider<Any> = ProviderLazy<Any> { ReferenceSyncUseCase(referenceManager) }

    @JvmField
    val referenceClearUseCaseProvider: Provider<Any> = ProviderLazy<Any> { ReferenceClearUseCase(referenceManager) }
}
