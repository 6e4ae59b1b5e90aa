/*
 * Shows the debug-info screen. It inflates a ScrollView that holds four TextViews and wraps them
 * in StateViewBinding. It then collects four DebugInfoViewModel flows. Version text is written
 * straight to the view, while stats and non-null purchase values go to imported bind overloads.
 * Every collector runs in the view lifecycle scope, so it stops when the view is destroyed and
 * restarts with the new binding.
 */
package com.fenlavik.tracker.debugger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.tracker.debug.DebugInfoViewModel
import app.tracker.debug.bind
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.binding2.StateViewBinding

internal class TrHomeFragment : Fragment() {

    /**
     * viewModels() scopes the model to this fragment, so its flows outlive view recreation and
     * configuration changes.
     */
    private val viewModel: DebugInfoViewModel by viewModels()

    internal lateinit var binding: StateViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558739, null, false)
        val root = view as ScrollView
        binding = StateViewBinding(
            root,
            view.findRequiredView<TextView>(2131362903),
            view.findRequiredView<TextView>(2131362938),
            view.findRequiredView<TextView>(2131362952),
            view.findRequiredView<TextView>(2131362953),
            2
        )
        viewModel.versionState
            .onEach {
                binding.tvVersion.text = "Version: $it"
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.configState
            .onEach {

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.statsState
            .onEach {
                bind(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.purchaseState
            .onEach {
                // A null purchase value skips bind, so the purchase views keep what they last
                // showed.
                it?.let { bind(it) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        return binding.root
    }

}
