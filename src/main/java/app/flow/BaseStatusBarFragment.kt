/*
 * Screen fragment that makes the status and navigation bars transparent and sets their icon style.
 * It reapplies the style on resume, when shown again and on every window-insets pass. System back
 * is sent to the view model's openFlow.
 */
package app.flow

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsControllerCompat
import app.specialoffer.SpecialOfferFragment
import either.PlacementHandler
import ui.attachPaddingListener

abstract class BaseStatusBarFragment(@LayoutRes layoutId: Int) : BaseScreenFragment(layoutId), PlacementHandler {

    /**
     * Every placement is allowed unless a subclass overrides this.
     */
    override fun isPlacementAllowed(placement: String): Boolean = true

    /**
     * A light bar appearance means dark icons; SpecialOfferFragment gets light icons instead.
     */
    open val isLightStatusBar: Boolean get() = this !is SpecialOfferFragment

    /** Back opens the screen's flow. */
    val backHandler = BackHandler { keepStack -> viewModel.openFlow(keepStack) }

    open fun applyWindowInsets() {
        requireView().attachPaddingListener { _, _, _ -> applySystemBarStyle() }
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) applySystemBarStyle()
    }

    override fun onResume() {
        super.onResume()
        applySystemBarStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; it
        // always passes keepStack as true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.openFlow(true)
            }
        })
    }

    fun applySystemBarStyle() {
        val window = requireActivity().window
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLightStatusBar
            isAppearanceLightNavigationBars = isLightStatusBar
        }
        window.apply {
            navigationBarColor = Color.TRANSPARENT
            statusBarColor = Color.TRANSPARENT
        }
    }
}
