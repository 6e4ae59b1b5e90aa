package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ProviderSwitch
import app.profile.StepViewModel
import app.safety.LoadMode
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

/**
 * Wraps one Factory, fixed at construction, as a single value.
 */
public class FactoryHolder(
    @JvmField val factory: Factory,
) : ViewModelProvider.Factory {

    /** The profile editor's view model for [profile], opened at [step]. */
    fun create(profile: MyProfile, step: LoadMode): StepViewModel =
        ProviderSwitch(this, profile, step, 3).invoke() as StepViewModel

    /**
     * Reads the screen's arguments as the editor is opened with them: "profile" (required) and
     * "step_editor_type", a LoadMode name that defaults to "Name".
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args = extras[DEFAULT_ARGS_KEY] ?: Bundle()
        val profile = checkNotNull(args.getParcelable<Parcelable>("profile")) as MyProfile
        val step = LoadMode.valueOf(args.getString("step_editor_type", "Name"))
        return create(profile, step) as T
    }
}
