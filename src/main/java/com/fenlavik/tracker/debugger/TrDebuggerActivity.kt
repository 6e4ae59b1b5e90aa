/*
 * Sets up the debugger's single screen with bottom-tab navigation. It inflates a LinearLayout root
 * that holds a BottomNavigationView and wraps both in HeaderBinding. It then connects the
 * NavController found at navHostFragment to the bottom bar and the action bar, so tabs and titles
 * follow the navigation graph. Up navigation goes to that controller first. The findRequiredView
 * helper below is shared by every fragment in this package.
 */
package com.fenlavik.tracker.debugger

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import databinding.HeaderBinding
import app.R
import com.google.android.material.bottomnavigation.BottomNavigationView

internal class TrDebuggerActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; it gives typed access to the bottom bar through its child property.
     */
    private lateinit var binding: HeaderBinding

    /**
     * Assigned in onCreate after setContentView and read by onSupportNavigateUp.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = this.layoutInflater.inflate(2131558738, null, false)
        val bnvNavigation = view.findRequiredView<BottomNavigationView>(2131361966)
        val root = view as LinearLayout
        binding = HeaderBinding(root, bnvNavigation, 1)
        // This must run before findNavController, because that lookup searches the activity's
        // content views for the nav host.
        setContentView(root)
        navController = findNavController(R.id.navHostFragment)
        val navView = binding.child as BottomNavigationView
        navView.setupWithNavController(navController)
        // Building the configuration from the graph makes its start destination top-level, so no
        // Up arrow shows there.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when the controller has nothing to pop, and then the default Up
        // handling runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}

/**
 * Looks up a required child of an inflated layout and fails the same way generated view bindings do.
 */
internal fun <T : View> View.findRequiredView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
