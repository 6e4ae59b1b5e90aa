/*
 * Builds the factory object used to create the profile editor's view model, picked by type. Type 0
 * reads the profile and starting step from the fragment's arguments and wraps the fragment's
 * viewModelFactory. Every other type builds a CreatorsModule from the fragment's AppComponent.
 */
package app.profile

import android.os.Build
import android.os.Parcelable
import di.LazyFactory
import initializer.InitializerFactory
import di.AppComponent
import app.flow.ProviderViewModelFactory
import app.injection.CreatorsModule
import app.safety.LoadMode
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

class ViewModelInitializer(val fragment: MyProfileEditorFragment, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val bundle = fragment.requireArguments()
                val parcelable: Parcelable? =
                    if (Build.VERSION.SDK_INT >= 33)
                        com.flurry.sdk.A_2.j(bundle) as Parcelable?
                    else
                        bundle.getParcelable<Parcelable>("profile")
                            as? MyProfile
                // A missing profile argument fails here with IllegalStateException.
                val profile = checkNotNull(parcelable) as MyProfile
                // Without a step_editor_type argument the editor starts at Name; a name that
                // matches no LoadMode constant makes valueOf throw IllegalArgumentException.
                val step =
                    LoadMode.valueOf(
                        fragment.requireArguments().getString("step_editor_type", "Name")
                    )
                val factory = fragment.viewModelFactory
                // The lambda captures the profile and step read above.
                return ProviderViewModelFactory { factory.create(profile, step) }
            }
            else -> {
                val appComponent =
                    LazyFactory.getComponent(fragment, AppComponent::class.java) as AppComponent
                return CreatorsModule(InitializerFactory(25), appComponent)
            }
        }
    }
}
