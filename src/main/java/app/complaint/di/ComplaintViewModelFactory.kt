package app.complaint.di

import app.complaint.ui2.ComplaintViewModel
import complaint.ComplaintComponent
import di.AppComponent

/** Builds the complaint start screen's view model for one profile and source. */
class ComplaintViewModelFactory(private val component: ComplaintComponent) {

    fun create(publicId: String, source: String): ComplaintViewModel = ComplaintViewModel(
        component.router,
        publicId,
        source,
        component.analytics,
        component.sendReportUseCase,
    )
}

/** The complaint screens' component, built from the app component. */
fun createComplaintComponent(dependencies: AppComponent): ComplaintComponent = ComplaintComponent.create(dependencies)
