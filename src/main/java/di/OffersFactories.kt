package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.config.PackageType
import factories.OffersFactoryHolder
import R.ServiceFactoryAction

/** Builds the all-offers presenter for a list of packs (ServiceFactoryAction kind 9). */
typealias OffersPresenterFactory = OffersFactoryHolder

/**
 * The all-offers screen's view model factory: the packs are the screen's "offers" argument (the
 * pack names), read from the creation extras' default arguments.
 */
class OffersViewModelFactory(private val presenterFactory: OffersPresenterFactory) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val arguments = extras[DEFAULT_ARGS_KEY]
        val offers = arguments?.getStringArray("offers").orEmpty().map(PackageType::valueOf)
        return ServiceFactoryAction(9, presenterFactory, offers).invoke() as T
    }
}
