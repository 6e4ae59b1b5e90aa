/*
 * Shows the complaint screen for one public id with two actions: block at once, or move on to the
 * complaint category picker. The fragment injects its view-model factory in onAttach and then
 * builds ComplaintViewModel from the public_id and source arguments. The block action sends a
 * report through the view model, logs an analytics event and emits on the view model's events
 * flow. onViewCreated collects that flow and replaces the container with ComplaintFinishFragment.
 */
package app.complaint.ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import by.kirich1409.viewbindingdelegate.viewBinding
import app.complaint.R
import app.complaint.databinding.FragmentComplaintBinding
import app.complaint.deps.ComplaintDependencies
import app.complaint.di.createComplaintComponent
import app.complaint.reasons.ReportParams
import app.complaint.ui.ComplaintFinishFragment
import di.LazyFactory
import app.flow.BaseScreenFragment
import app.flow.BaseViewModel
import app.flow.ProviderViewModelFactory
import app.network.checkResponse
import R.LifecycleFlowCollector
import app.view.setOnClickListener
import complaint.reason.ComplaintCategoryFragment
import app.complaint.di.ComplaintViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow

class ComplaintFragment : BaseScreenFragment(R.layout.fragment_complaint) {

    /**
     * Set in onAttach, and it must be injected before viewModel is first read, or the lateinit
     * access throws.
     */
    @set:Inject
    internal lateinit var viewModelFactory: ComplaintViewModelFactory

    override val viewModel by viewModels<ComplaintViewModel> {
        ProviderViewModelFactory { viewModelFactory.create(publicId, source) }
    }

    /**
     * Both arguments are required: a missing key makes checkNotNull throw IllegalStateException on
     * first access.
     */
    private val publicId by lazy {
        checkNotNull(requireArguments().getString("public_id"))
    }

    private val source by lazy {
        checkNotNull(requireArguments().getString("source"))
    }

    private val viewBinding by viewBinding(FragmentComplaintBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createComplaintComponent(LazyFactory.findComponent(this, ComplaintDependencies::class.java)).inject(this)
    }

    override val overlayView: View get() = viewBinding.content.root

    override fun onViewCreatedHook() {
        viewBinding.btnBlock.setOnClickListener(true) {
            val model = viewModel
            model.launch {
                // If sendReport or checkResponse throws, the analytics log and the finish
                // navigation below do not run.
                model.sendComplaintUseCase.sendReport(
                    ReportParams(publicId = model.publicId)
                ).checkResponse()
                // The event name is the source put in front of the base name, so source "feed"
                // gives "feed" + BAN_CLICKED_INTERNAL.name.
                model.analytics.logEventWithParams(
                    AnalyticsEvents.BAN_CLICKED_INTERNAL.withName(model.source + AnalyticsEvents.BAN_CLICKED_INTERNAL.name),
                    null
                )
                model.events.emit(Unit)
            }
        }

        viewBinding.btnComplaintAndBlock.setOnClickListener(true) {
            parentFragmentManager.commit {
                replace(R.id.container, ComplaintCategoryFragment.newPublicIdFragment(publicId, source))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.events.asSharedFlow()) {
                parentFragmentManager.commit {
                    replace(R.id.container, ComplaintFinishFragment())
                }
            }
        }
    }

    private companion object
}
