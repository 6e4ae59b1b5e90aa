package app.injection

import androidx.lifecycle.ViewModelProvider
import app.core.CreatorsMap

/** A feature's component: gives the factory its screens take their view models from. */
interface FeatureComponent {
    fun viewModelFactory(): CreatorsMap
}

/** The module's view model factory, under the name the profile and help screens call. */
internal fun CreatorsModule.createCreators(): ViewModelProvider.Factory = viewModelFactory()
