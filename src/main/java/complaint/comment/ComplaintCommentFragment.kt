/*
 * Collects a complaint comment for an already chosen child reason and sends it through the view
 * model. Typed text goes into the view model's publicIdState, whose trimmed value enables or
 * disables the send button. When the view model emits on resultFlow, this screen is replaced by
 * the finish screen. Back replaces it with the reason screen, rebuilt from the stored parent
 * reason, public id and source. All four argument keys must be present, or the lazy readers throw
 * on first use.
 */
package complaint.comment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.complaint.ui.ComplaintFinishFragment
import app.complaint2.ComplaintFragmentFactory
import di.LazyFactory
import app.flow.BaseScreenFragment
import app.flow.ProviderViewModelFactory
import R.LifecycleFlowCollector
import app.ui.setClickActionWithPreventingDoubleAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.complaint.R
import com.evrevel.love.dating.meet.friends.complaint.databinding.FragmentComplaintCommentBinding
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import complaint.di.ComplaintCommentViewModelFactory
import complaint.di.ComplaintDependencies
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class ComplaintCommentFragment : BaseScreenFragment(R.layout.fragment_complaint_comment) {

    @Inject
    lateinit var viewModelFactory: ComplaintCommentViewModelFactory

    private val viewBinding by viewBinding(FragmentComplaintCommentBinding::bind)
    override val overlayView: View get() = viewBinding.layoutProgress.root

    /**
     * The factory lambda runs on the first read of viewModel, so viewModelFactory must already be
     * injected by then. The child reason goes here, and the parent reason is kept only for the
     * back action.
     */
    override val viewModel: ComplaintCommentViewModel by viewModels {
        ProviderViewModelFactory {
            viewModelFactory.create(publicIdArg, sourceArg, childReasonArg)
        }
    }

    private val reasonArg by lazy {
        val bundle = requireArguments()
        // On API 33 and above, the typed getParcelable is used. On older versions, a value of
        // another type becomes null through the safe cast, and checkNotNull then throws
        // IllegalStateException.
        val reason = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(REASON, Reason::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(REASON) as? Reason
        }
        checkNotNull(reason)
    }
    private val childReasonArg by lazy {
        val bundle = requireArguments()
        val reason = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(CHILD_REASON, Reason.Child::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(CHILD_REASON) as? Reason.Child
        }
        checkNotNull(reason)
    }
    private val publicIdArg by lazy { checkNotNull(requireArguments().getString(PUBLIC_ID)) }
    private val sourceArg by lazy { checkNotNull(requireArguments().getString(SOURCE)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, which runs before onViewCreated first reads viewModel.
        complaint.ComplaintComponent.create(LazyFactory.findComponent(this, ComplaintDependencies::class.java)).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.resultFlow.asSharedFlow()) {
                parentFragmentManager.commit {
                    replace(R.id.container, ComplaintFinishFragment.newInstance())
                }
            }
            // Trimming means whitespace alone does not count. For example, null or "   " gives
            // false and disables the button, while " a " gives true.
            LifecycleFlowCollector(
                viewLifecycleOwner,
                viewModel.publicIdState.map { it?.trim() }.map { !it.isNullOrEmpty() }
            ) { btnSend.isEnabled = it }
            // Every edit overwrites the state, so onComplainSend sends the exact latest text,
            // untrimmed.
            etDescription.doAfterTextChanged { viewModel.publicIdState.value = it?.toString() }
        }
    }

    override fun onViewCreatedHook() = with(viewBinding) {
        btnSend.setClickActionWithPreventingDoubleAction(true) {
            viewModel.onComplainSend()
        }
        btnBack.setClickActionWithPreventingDoubleAction(true) {
            goToPreviousFragment()
        }
    }

    /**
     * The parent reasonArg is used here, not childReasonArg, so the previous screen is rebuilt at
     * the parent reason level.
     */
    private fun goToPreviousFragment() = parentFragmentManager.commit {
        replace(
            R.id.container,
            ComplaintFragmentFactory.newInstance(reasonArg, publicIdArg, sourceArg)
        )
    }

    companion object {
        const val PUBLIC_ID = "public_id"
        const val SOURCE = "source"
        const val REASON = "reason"
        const val CHILD_REASON = "child_reason"
    }
}
