package complaint

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The complaint dialog's graph: its view model, built from the app component's router. */
class ComplaintComponent private constructor(private val component: AppComponentImpl) {

    /** A new complaint dialog view model on each get. */
    val complaintViewModelProvider: Provider<ComplaintViewModel> = Provider { ComplaintViewModel(component.router()) }

    companion object {
        @JvmStatic
        fun create(component: AppComponent): ComplaintComponent = ComplaintComponent(component as AppComponentImpl)
    }
}
