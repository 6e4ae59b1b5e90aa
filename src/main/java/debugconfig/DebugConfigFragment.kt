/*
 * Shows the debug config entries in a divided list. The view model factory is built in onAttach,
 * and the view model publishes a config list. LifecycleFlowCollector feeds each list to
 * DebugConfigSubmitter, which passes it to the adapter.
 */
package debugconfig

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.flow.BaseStatusBarFragment
import com.evrevel.love.dating.meet.friends.debug.R
import configlist.ConfigAdapter
import databinding.FragmentDebugConfigBinding
import di.LazyFactory
import app.debug.DebugComponent
import di.AppComponent
import R.LifecycleFlowCollector
import by.kirich1409.viewbindingdelegate.viewBinding

internal class DebugConfigFragment : BaseStatusBarFragment(R.layout.fragment_debug_config) {

    companion object {}

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: DebugConfigViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(FragmentDebugConfigBinding::bind)
    lateinit var adapter: ConfigAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory must exist before the view model is first read, because viewModels only
        // calls its factory lambda on first access.
        viewModelFactory = DebugComponent(
            LazyFactory.findComponent(this, AppComponent::class.java)
        ).viewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view before the base class handles it
        binding
        super.onViewCreated(view, savedInstanceState)
        // Every list the state emits reaches the adapter through the submitter, only while the
        // view lifecycle is active.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.configState, DebugConfigSubmitter(this))
    }

    override fun onViewCreatedHook() {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.openFlow(true)
        }
        // The adapter is lateinit, so it must be set here before the first list is submitted.
        adapter = ConfigAdapter(ConfigAdapter.DIFF_CALLBACK)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.recyclerView.adapter = adapter
    }
}
