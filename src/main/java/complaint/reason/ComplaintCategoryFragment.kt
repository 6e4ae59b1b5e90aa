package complaint.reason

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.analytics.Event
import app.complaint.SelectReasonFragment
import app.complaint.reasons.ComplaintReasonsFactory
import app.complaint.reasons.ReportParams
import app.complaint.ui.ComplaintFinishFragment
import app.di2.ProviderSwitch
import app.flow.BaseScreenFragment
import app.flow.ProviderViewModelFactory
import app.menu.MenuItem2
import app.support.LogDispatcher
import app.ui.PhotoAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.complaint.R
import com.evrevel.love.dating.meet.friends.complaint.databinding.FragmentComplaintCategoryBinding
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import complaint.ComplaintComponent
import core.factory.ChatType
import core.factory.EventFactoryHolder
import di.AppComponent
import di.LazyFactory
import extensions.collectBy
import javax.inject.Provider
import utils.unwrap

/**
 * The complaint screen that lists the reasons (categories) for the profile public_id reported from
 * source. A reason with child reasons opens their list; one without is reported at once.
 */
class ComplaintCategoryFragment : BaseScreenFragment(R.layout.fragment_complaint_category) {

    /** Set in onAttach, so viewModel must not be read before attach. */
    lateinit var viewModelFactory: EventFactoryHolder

    override val viewModel: ComplaintViewModel by viewModels {
        ProviderViewModelFactory { ProviderSwitch(viewModelFactory, publicId, source, 1).invoke() }
    }

    private val viewBinding: FragmentComplaintCategoryBinding by viewBinding(FragmentComplaintCategoryBinding::bind)

    private lateinit var adapter: PhotoAdapter

    /** Required arguments; a missing one throws IllegalStateException on first use. */
    private val publicId: String by lazy { checkNotNull(requireArguments().getString("public_id")) }
    private val source: String by lazy { checkNotNull(requireArguments().getString("source")) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ComplaintComponent.create(LazyFactory.findComponent(this, AppComponent::class.java))
        viewModelFactory = EventFactoryHolder(
            ChatType(
                RepositoryModule(
                    Provider { component.router },
                    Provider { component.analytics },
                    Provider { ComplaintReasonsFactory(5) },
                    Provider { component.sendReportUseCase },
                )
            )
        )
    }

    override val overlayView: View get() = viewBinding.content.root

    override fun onViewCreatedHook() {
        adapter = PhotoAdapter { item ->
            val reason = checkNotNull(viewModel.reasons.value.find { it.id == item.id })
            if (reason.childReasonList.isEmpty()) {
                sendReport(reason)
            } else {
                // The reason's screen takes this one's place, with the same public id and source.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        SelectReasonFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("reason", reason)
                                putString("public_id", publicId)
                                putString("source", source)
                            }
                        }
                    )
                    .commit()
            }
        }
        viewBinding.recyclerView.adapter = adapter
    }

    /** Reports a reason without child reasons: report, then analytics, then the finish screen. */
    private fun sendReport(reason: Reason) {
        with(viewModel) {
            launchInternal {
                sendComplaintUseCase.sendReport(ReportParams(publicId, reason.id, null)).unwrap()
                // The event name is the source followed by COMPLAINT's name.
                val event = Event.withName(AnalyticsEvents.COMPLAINT, source + AnalyticsEvents.COMPLAINT.name)
                analytics.logEventWithParams(event, mapOf("complain_type" to reason.id))
                events.emit(Unit)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // reasons is a StateFlow, so the adapter must exist before this collects.
            reasons.collectBy(viewLifecycleOwner) { list ->
                adapter.submitList(list.map { MenuItem2(id = it.id, nameRes = it.nameRes, titleIconRes = it.iconRes) })
            }
            events.collectBy(viewLifecycleOwner) {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container, ComplaintFinishFragment())
                    .commit()
            }
        }
    }

    companion object {
        /** The category screen for publicId, opened from source. */
        @JvmStatic
        fun newPublicIdFragment(publicId: String, source: String): ComplaintCategoryFragment =
            LogDispatcher.newPublicIdFragment(publicId, source)
    }
}
