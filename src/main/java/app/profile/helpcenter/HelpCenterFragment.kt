/*
 * Shows a toolbar over a recycler list of question items taken from HelpCenterViewModel. onAttach
 * must build the view-model factory before the lazy view model is first read. onViewCreatedHook
 * wires the toolbar and creates the adapter. onViewCreated then streams the view model's question
 * list into that adapter.
 */
package app.profile.helpcenter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.adapter.ItemViewAdapter
import app.flow.BaseStatusBarFragment
import app.myprofile.quickaction.ClickHandler
import util.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import R.LifecycleFlowCollector
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileHelpCenterBinding
import di.LazyFactory
import initializer.InitializerFactory
import di.AppComponent
import kotlinx.coroutines.flow.asStateFlow
import ui.decoration.BottomSpacingDecoration
import app.injection.CreatorsModule

class HelpCenterFragment : BaseStatusBarFragment(R.layout.toolbar_recycler_fragment) {

    /**
     * Created lazily on first access, so viewModelFactory must already be set in onAttach or the
     * lateinit read throws.
     */
    override val viewModel by viewModels<HelpCenterViewModel> { viewModelFactory }
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewBinding: FragmentMyProfileHelpCenterBinding by viewBinding(FragmentMyProfileHelpCenterBinding::bind)

    private lateinit var adapter: ItemViewAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = LazyFactory.findComponent(this, AppComponent::class.java)
        viewModelFactory = CreatorsModule(InitializerFactory(25), appComponent).createCreators()
    }

    companion object {}

    override fun onViewCreatedHook() {
        viewBinding.toolbar.setNavigationOnClickListener {
            // Routing through the activity's dispatcher lets any registered back callbacks handle
            // the press before the default behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.toolbar.setOnMenuItemClickListener(menu.MenuItemClickHandler(this, 17))
        initRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the binding is resolved before the base class sets up the view
        viewBinding
        super.onViewCreated(view, savedInstanceState)

        // Each emitted list replaces the adapter's contents. Because adapter is lateinit,
        // initRecyclerView must have run before the first list arrives.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.questionsState.asStateFlow()) {
            adapter.submitList(it)
        }
    }

    private fun initRecyclerView() {
        adapter = ItemViewAdapter(ClickHandler(this, 8))
        viewBinding.recyclerView.adapter = adapter
        // Adds bottom spacing of 8 dp, converted to pixels, to the list.
        viewBinding.recyclerView.addItemDecoration(BottomSpacingDecoration(8.dpToPx()))
    }

}
