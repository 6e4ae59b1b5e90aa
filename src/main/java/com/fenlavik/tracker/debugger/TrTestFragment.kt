/*
 * Runs manual test actions. It inflates a ScrollView with nine buttons, a URL field, three radio
 * buttons and an info TextView, and packs them into ShimmerBinding. Three TestViewModel flows feed
 * the screen: state picks the checked radio button, info lines are appended, and messages appear
 * as long toasts. Each button and radio button forwards a click to one view-model call. All
 * collectors use the view lifecycle scope.
 */
package com.fenlavik.tracker.debugger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.ShimmerBinding
import app.tracker.debug.TestViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment for screen with test actions
 */
internal class TrTestFragment : Fragment() {

    private val viewModel: TestViewModel by viewModels()

    internal lateinit var binding: ShimmerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any missing child makes findRequiredView throw NullPointerException naming that ID,
        // before binding is ever assigned.
        val view = layoutInflater.inflate(2131558742, null, false)
        val bClearPurchase = view.findRequiredView<Button>(2131361994)
        val bSendEvent = view.findRequiredView<Button>(2131362029)
        val bRelease = view.findRequiredView<Button>(2131362037)
        val bReleaseMem = view.findRequiredView<Button>(2131362038)
        val bDebug = view.findRequiredView<Button>(2131362039)
        val bDebugMem = view.findRequiredView<Button>(2131362040)
        val bStart = view.findRequiredView<Button>(2131362041)
        val bGetReferrers = view.findRequiredView<Button>(2131362042)
        val bGetInstallReferrer = view.findRequiredView<Button>(2131362043)
        val etUrl = view.findRequiredView<EditText>(2131362171)
        val rbIap = view.findRequiredView<RadioButton>(2131362687)
        val rbSubs = view.findRequiredView<RadioButton>(2131362689)
        val rbRestore = view.findRequiredView<RadioButton>(2131362690)
        val root = view as ScrollView
        val tvInfo = view.findRequiredView<TextView>(2131362934)
        // The arguments are positional and must follow ShimmerBinding's parameter order; swapping
        // two Buttons still compiles but wires the wrong views.
        binding = ShimmerBinding(
            root, bClearPurchase, bSendEvent, bRelease, bReleaseMem, bDebug, bDebugMem,
            bStart, bGetReferrers, bGetInstallReferrer, etUrl, rbIap, rbSubs, rbRestore,
            tvInfo, 2
        )
        viewModel.state
            .onEach {
                // SUBS checks rbSubs and IAP checks rbIap; any other state leaves the radio
                // buttons as they are. Setting isChecked from code fires no click listener, so
                // subscribe and inApp are not called again.
                when (it) {
                    TestState.SUBS -> binding.rbSubs.isChecked = true
                    TestState.IAP -> binding.rbIap.isChecked = true
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.info
            .onEach {
                // The added newline puts each emission on its own line, and the text keeps
                // growing.
                binding.tvInfo.append(it + "\n")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.message
            .onEach {
                // requireContext throws IllegalStateException when the fragment is detached;
                // collecting in the view scope keeps this to times when the view exists.
                requireContext().toast(it, length = Toast.LENGTH_LONG)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        with(binding) {
            bDebug.setOnClickListener { viewModel.setDebug() }
            bDebugMem.setOnClickListener { viewModel.setDebug() }
            bGetReferrers.setOnClickListener { viewModel.getReferrer() }
            bGetInstallReferrer.setOnClickListener { viewModel.getReferrer() }
            bRelease.setOnClickListener { viewModel.setRelease() }
            bReleaseMem.setOnClickListener { viewModel.setRelease() }
            bStart.setOnClickListener { viewModel.startSession() }
            bSendEvent.setOnClickListener { viewModel.sendEvents() }
            // Click listeners, not checked-change listeners, so only user taps start subscribe,
            // inApp or restore.
            rbSubs.setOnClickListener { viewModel.subscribe() }
            rbIap.setOnClickListener { viewModel.inApp() }
            rbRestore.setOnClickListener { viewModel.restore() }
            bClearPurchase.setOnClickListener { viewModel.clearPurchase() }

            // The field starts with a query string of utm_source and utm_medium parameters.
            etUrl.setText("utm_source=google-play&utm_medium=organic")
        }
        return binding.root
    }

}
