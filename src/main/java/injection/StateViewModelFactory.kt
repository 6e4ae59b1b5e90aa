/*
 * Turns a complaint's chosen child reasons into a factory for the reason-selection view model.
 */
package injection

import androidx.lifecycle.ViewModelProvider
import app.complaint.SelectReasonViewModel
import app.flow.ProviderViewModelFactory
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import complaint.ComplaintComponent

/** Builds the complaint reason screen's view model factory from the complaint component. */
class StateViewModelFactory(private val component: ComplaintComponent) {

    fun create(childReasons: List<Reason.Child>, publicId: String, source: String): ViewModelProvider.Factory =
        ProviderViewModelFactory {
            // This runs inside the factory's lambda, so the component's router, analytics and
            // report use case are read when the view model is built, not when create is called.
            SelectReasonViewModel(
                component.router,
                publicId,
                source,
                childReasons,
                component.analytics,
                component.sendReportUseCase,
            )
        }
}
