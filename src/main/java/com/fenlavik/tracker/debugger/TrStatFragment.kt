/*
 * Shows device information. It reuses TrLogBinding over a ScrollView and one TextView, and
 * collects DeviceInfoViewModel.infoFlow in the view lifecycle scope.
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
import app.tracker.debug.DeviceInfoViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screens.TrLogBinding

internal class TrStatFragment : Fragment() {

    private val viewModel: DeviceInfoViewModel by viewModels()

    internal lateinit var binding: TrLogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558741, null, false)
        val tvLog = view.findRequiredView<TextView>(2131362945)
        binding = TrLogBinding(view as ScrollView, tvLog, 1)

        viewModel.infoFlow
            .onEach {
                // Each emission replaces the whole text, unlike the log screen, which appends.
                binding.tvLog.text = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        return binding.root
    }

}
