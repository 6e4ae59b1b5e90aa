package complaint

import app.complaint.di.ComplaintViewModelFactory
import app.complaint.reasons.SendReportUseCase
import app.complaint.ui2.ComplaintFragment
import app.events.EventListener
import app.inject.ComponentFactory
import complaint.comment.ComplaintCommentFragment
import complaint.di.ComplaintCommentViewModelFactory
import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider
import net.dramenia.FeedbackService
import net.dramenia.FeedbackServiceHolder
import net.dramenia.submit.FeedbackSubmitter
import router.parcel.Router

/** The complaint dialog's graph: its view model, built from the app component's router. */
class ComplaintComponent private constructor(private val component: AppComponentImpl) {

    /** A new complaint dialog view model on each get. */
    val complaintViewModelProvider: Provider<ComplaintViewModel> = Provider { ComplaintViewModel(component.router()) }

    /** The complaint screens' shared parts, handed to their view model factories. */
    val dependencies: ComponentFactory<ComplaintComponent> = ComponentFactory(this)

    val router: Router get() = component.router()
    val analytics: EventListener get() = component.eventListener()

    /** Sends reports through the feedback service of the app's Retrofit. */
    val sendReportUseCase: SendReportUseCase by lazy {
        SendReportUseCase(
            FeedbackSubmitter(FeedbackServiceHolder(component.retrofit().create(FeedbackService::class.java))),
            component.userPropertiesManager(),
        )
    }

    fun inject(fragment: ComplaintFragment) {
        fragment.viewModelFactory = ComplaintViewModelFactory(this)
    }

    fun inject(fragment: ComplaintCommentFragment) {
        fragment.viewModelFactory = ComplaintCommentViewModelFactory(this)
    }

    companion object {
        @JvmStatic
        fun create(component: AppComponent): ComplaintComponent = ComplaintComponent(component as AppComponentImpl)
    }
}
