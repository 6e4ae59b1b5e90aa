package my.profile.screen

import app.debug.DebugFragment
import app.navigation.FragmentCreator
import router.parcel.NavigationRequest

// kind 0 supplies the view model factory; any other kind opens the next screen
class ProfileInitAction(
    private val owner: MyProfileFragment,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 must run only after onAttach sets viewModelFactory, because reading an unset lateinit
     * property throws.
     */
    override fun invoke(): Any = when (kind) {
        0 -> owner.viewModelFactory
        else -> owner.viewModel.let { vm ->
            val destination = NavigationRequest(creator = FragmentCreator { DebugFragment() })
            vm.router.navigate(destination)
            Unit
        }
    }
}
