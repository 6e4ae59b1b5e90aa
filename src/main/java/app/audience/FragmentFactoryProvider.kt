package app.audience

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.splash.SplashFragment

/** The view model factory of a screen's component (index 12: the splash screen). */
class FragmentFactoryProvider(private val fragment: Fragment, private val index: Int) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = (fragment as SplashFragment).component.viewModelFactory
}
