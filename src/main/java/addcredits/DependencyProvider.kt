/*
 * Supplies values to the fragment's lazy delegates. Each call computes its value again, so the
 * value is reused only because the fragment's viewModels and lazy delegates keep it.
 */
package addcredits

import app.config.PackageType
import app.flow.ProviderViewModelFactory
import R.ServiceFactoryAction

// Kind 0 supplies the view model factory, kind 1 the photo id, any other kind the package type.
class DependencyProvider(private val fragment: AddCreditsDialogFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            // Reads the lateinit holder, so this kind works only after onAttach.
            0 -> ProviderViewModelFactory(
                ServiceFactoryAction(8, fragment.viewModelFactory, fragment.packageType)
            )
            1 -> fragment.requireArguments().getString("photo_id")
                ?: throw IllegalStateException("Required value was null.")
            else -> {
                val packageTypeName = fragment.requireArguments().getString("package_type")
                    ?: throw IllegalStateException("Required value was null.")
                // An unknown name makes valueOf throw IllegalArgumentException; a missing argument
                // has already thrown.
                PackageType.valueOf(packageTypeName)
            }
        }
    }
}
