/*
 * Shows a running log. It binds a ScrollView with one TextView through TrLogBinding. Chunks from
 * logFlow are appended, so the text only grows while the view lives. Each logState value goes to a
 * newly built LogLinesUpdater. The options menu comes from log_menu and appears only because
 * onCreateView calls setHasOptionsMenu(true).
 */
package com.fenlavik.tracker.debugger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.tracker.debug.LogLinesUpdater
import app.tracker.debug.LogViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screens.TrLogBinding
import tracker.TrackerLog

internal class TrLogFragment : Fragment() {

    private val viewModel: LogViewModel by viewModels()

    internal lateinit var binding: TrLogBinding

    /**
     * Uses the deprecated fragment menu API; it is called only once setHasOptionsMenu(true) has
     * run.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.log_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558740, null, false)
        val tvLog = view.findRequiredView<TextView>(2131362912)
        binding = TrLogBinding(view as ScrollView, tvLog, 0)
        viewModel.logFlow
            .onEach {
                // Appending rather than replacing keeps earlier output; a recreated view starts
                // again from the freshly inflated layout.
                binding.tvLog.append(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.logState
            .onEach {
                // Every emission builds a new LogLinesUpdater bound to this fragment and invokes
                // it with the value.
                LogLinesUpdater(this@TrLogFragment)(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        setHasOptionsMenu(true)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.i_copy -> TrackerLog.logInfo("")
        }
        // The result always comes from super, including after i_copy has been handled.
        return super.onOptionsItemSelected(item)
    }

}
