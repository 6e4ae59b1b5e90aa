/*
 * Shows a list in a RecyclerView and keeps it in step with the view model's safetyState flow.
 * onAttach builds the factory that the viewModels delegate reads on first access. onViewCreated
 * binds the view before the base setup runs, then collects the flow for the view lifecycle and
 * submits each list to the adapter.
 */
package app.talvivia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.flow.BaseStatusBarFragment

import di.LazyFactory
import databinding.FragmentMyProfileSafetyCenterBinding
import di.AppComponent
import R.LifecycleFlowCollector
import initializer.InitializerFactory
import app.injection.CreatorsModule
import app.list2.ListAdapter2
import app.list2.SpacingItemDecoration
import app.audience.ClickHandler
import by.kirich1409.viewbindingdelegate.viewBinding

class TalviViaFragment : BaseStatusBarFragment(2131558506 /* R.layout.fragment_my_profile_safety_center */) {

    override val viewModel: TalviViaViewModel by viewModels { viewModelFactory }
    private val viewBinding: FragmentMyProfileSafetyCenterBinding by viewBinding(FragmentMyProfileSafetyCenterBinding::bind)

    override fun onViewCreatedHook() {
        viewBinding.toolbar.setNavigationOnClickListener(ClickHandler(this, 16))
        adapter = ListAdapter2(app.myprofile.quickaction.ClickHandler(this, 13))
        with(viewBinding.recyclerView) {
            // The this@ label is needed because inside with(recyclerView) a bare adapter means the
            // RecyclerView's own property.
            adapter = this@TalviViaFragment.adapter
            addItemDecoration(SpacingItemDecoration())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading the binding binds it to the view before the base setup runs
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        // The lateinit adapter must already be set by onViewCreatedHook when items arrive, or
        // reading it throws.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.safetyState) { items ->
            adapter.submitList(items)
        }
    }

    companion object {}

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: ListAdapter2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        // Must run before viewModel is first read, since the delegate reads viewModelFactory
        // lazily and it is lateinit.
        viewModelFactory = CreatorsModule(InitializerFactory(25), component).createCreators()
    }

}
