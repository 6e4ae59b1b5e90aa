package app.injection

import app.core.CreatorsMap

/** A feature's component: gives the factory its screens take their view models from. */
interface FeatureComponent {
    fun viewModelFactory(): CreatorsMap
}
