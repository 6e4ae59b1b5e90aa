/*
 * A finish screen for the complaint flow with a single OK button. Its ComplaintViewModel comes
 * from the parent fragment's view model store and is built by a factory that onAttach assembles
 * from the complaint component. Nothing is resolved until the view model is first read. Pressing
 * OK pops the back stack when there is no parent fragment, and otherwise emits Unit on the view
 * model's events.
 */
package app.complaint.ui

import app.flow.BaseViewBindingFragment
import app.binding.defaults.DefaultBindingFactory
import com.evrevel.love.dating.meet.friends.complaint.R
import com.evrevel.love.dating.meet.friends.complaint.databinding.FragmentComplaintFinishBinding
import di.LazyFactory
import complaint.ComplaintViewModel
import di.AppComponent
import app.factory.CreatorFactory
import app.binding.FragmentBinder
import R.ViewUtils
import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.Collections

public class ComplaintFinishFragment :
    BaseViewBindingFragment(R.layout.fragment_complaint_finish) {

    /**
     * Assigned in onAttach and read by the type 1 provider, so reading _viewModel before attach
     * throws for an uninitialized lateinit.
     */
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    public companion object {
        fun newInstance(): ComplaintFinishFragment = ComplaintFinishFragment()
    }

    // The view model lives in the parent fragment's store
    @Suppress("UNCHECKED_CAST")
    val _viewModel: Lazy<ComplaintViewModel> =
        run {
            // Type 0 calls requireParentFragment, which throws when there is no parent.
            val parentProvider = ComplaintLazyProvider(this, 0)
            val factoryProvider = ComplaintLazyProvider(this, 1)
            // Resolved once and shared by the store and extras producers, so both use the same
            // parent.
            val owner = lazy(LazyThreadSafetyMode.NONE) { parentProvider() as ViewModelStoreOwner }
            ViewModelLazy(
                viewModelClass = ComplaintViewModel::class,
                storeProducer = { owner.value.viewModelStore },
                factoryProducer = factoryProvider as () -> ViewModelProvider.Factory,
                extrasProducer = DefaultCreationExtrasProvider(owner)
            )
        }
    private val viewBinding: FragmentComplaintFinishBinding by FragmentBinder.create(
            this, FragmentComplaintFinishBinding::bind, DefaultBindingFactory)

    override fun onViewCreatedHook() {
        // Only the parent branch reads the view model, so a screen without a parent never calls
        // requireParentFragment.
        ViewUtils.setClickAction(viewBinding.btnOk,true,){
            // In the complaint dialog, the dialog's event: it hands its result to the opener and
            // closes. Shown by the router (a profile's done screen), it has no dialog: it leaves.
            if (parentFragment == null) parentFragmentManager.popBackStack() else _viewModel.value.events.tryEmit(Unit)
        }
    }

    override fun onAttach(context: Context) { super.onAttach(context); viewModelFactory = CreatorFactory(Collections.singletonMap(ComplaintViewModel::class.java, complaint.ComplaintComponent.create(LazyFactory.findComponent(this, AppComponent::class.java)).complaintViewModelProvider)) }
}
