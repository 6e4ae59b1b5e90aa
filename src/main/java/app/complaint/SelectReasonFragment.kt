/*
 * Lists the child reasons of one complaint reason and acts on the user's pick. The arguments
 * supply the reason, public ID and source, which also build the view model. A tap either emits a
 * custom reason toward the comment screen, or sends the report, logs analytics and emits a close
 * event. The fragment turns both events into screen replacements.
 */
package app.complaint

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.AnalyticsEvents
import app.analytics.Event
import app.complaint.reasons.ReportParams
import app.complaint.ui.ComplaintFinishFragment
import app.flow.BaseScreenFragment
import app.ui.PhotoAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import complaint.reason.ComplaintCategoryFragment
import com.evrevel.love.dating.meet.friends.complaint.R
import com.evrevel.love.dating.meet.friends.complaint.databinding.FragmentComplaintSelectReasonBinding
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import complaint.comment.ComplaintCommentFragment
import di.LazyFactory
import di.AppComponent
import extensions.collectBy
import extensions.setOnClickAction
import injection.StateViewModelFactory
import utils.unwrap

class SelectReasonFragment : BaseScreenFragment(R.layout.fragment_complaint_select_reason) {

    companion object {}

    /**
     * Built on first access, so viewModelFactory must already be set by onAttach, and all three
     * arguments must be present.
     */
    override val viewModel: SelectReasonViewModel by viewModels {
        viewModelFactory.create(reason.childReasonList, publicId, source)
    }
    private val viewBinding: FragmentComplaintSelectReasonBinding by viewBinding(
        FragmentComplaintSelectReasonBinding::bind
    )

    private lateinit var viewModelFactory: StateViewModelFactory

    private lateinit var adapter: PhotoAdapter

    /**
     * Uses the typed getParcelable on API 33 and above and the deprecated untyped call below it; a
     * missing or non-Reason value fails checkNotNull with IllegalStateException.
     */
    private val reason: Reason by lazy {
        val arguments = requireArguments()
        val value = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("reason", Reason::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("reason") as? Reason
        }
        checkNotNull(value)
    }
    /**
     * A missing string argument throws when first read, not when the fragment is created.
     */
    private val publicId: String by lazy {
        checkNotNull(requireArguments().getString("public_id"))
    }
    private val source: String by lazy {
        checkNotNull(requireArguments().getString("source"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the complaint component from the app-level component found for this fragment,
        // then wraps its dependencies in the factory that the viewModels delegate uses.
        val component = complaint.ComplaintComponent.create(
            LazyFactory.findComponent(this, AppComponent::class.java)
        )
        viewModelFactory = StateViewModelFactory(component.dependencies.instance)
    }

    override val overlayView: View get() = viewBinding.content.root

    override fun onViewCreatedHook() {
        with(viewBinding) {
            // Back replaces this screen with the category list for the same public ID and source,
            // rather than popping the back stack.
            btnBack.setOnClickAction(true) {
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        ComplaintCategoryFragment.newPublicIdFragment(publicId, source)
                    )
                    .commit()
            }
            message.setText(reason.messageRes)
            title.setText(reason.nameRes)
            // Items carry only an ID, so the handler looks up the matching child in the view
            // model's current list; checkNotNull throws if no child has that ID.
            adapter = PhotoAdapter { itemData ->
                with(viewModel) {
                    launchScoped {
                        val childReason =
                            checkNotNull(childReasons.value.find { it.id == itemData.id })
                        // Custom reasons need the user's text, so nothing is sent here; the
                        // emitted child leads to the comment screen.
                        if (childReason.isCustomReason) {
                            childSelectedEvents.emit(childReason)
                            return@launchScoped
                        }
                        val error =
                            sendComplaintUseCase.sendReport(ReportParams(publicId, itemData.id, null))
                        // Analytics and closing come after the send, so they run only once
                        // sendReport and unwrap return.
                        error.unwrap()
                        // The source is prefixed to the COMPLAINT name, so each entry point logs
                        // under its own event name; the child ID goes in as complain_type.
                        val event = Event.withName(
                            AnalyticsEvents.COMPLAINT,
                            source + AnalyticsEvents.COMPLAINT.name
                        )
                        analytics.logEventWithParams(
                            event,
                            mapOf("complain_type" to childReason.id)
                        )
                        closeEvents.emit(Unit)
                    }
                }
            }
            recyclerView.adapter = adapter
            // The divider keeps its default drawable unless space_vertical_8 resolves.
            val dividerDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.space_vertical_8
            )?.let(
                dividerDecorator::setDrawable
            )
            recyclerView.addItemDecoration(dividerDecorator)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // A StateFlow hands its latest value to each new collector, so the adapter gets the
            // current list right away.
            reasonItems.collectBy(viewLifecycleOwner) { adapter.submitList(it) }
            // The comment screen gets the parent reason, the picked child, and the same ID and
            // source, under the keys this fragment reads.
            childSelectedEvents.collectBy(viewLifecycleOwner) {
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        ComplaintCommentFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("reason", this@SelectReasonFragment.reason)
                                putParcelable("child_reason", it)
                                putString("public_id", this@SelectReasonFragment.publicId)
                                putString("source", this@SelectReasonFragment.source)
                            }
                        }
                    )
                    .commit()
            }
            closeEvents.collectBy(viewLifecycleOwner) {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container, ComplaintFinishFragment())
                    .commit()
            }
        }
    }

}
