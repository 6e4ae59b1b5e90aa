/*
 * Whatever class is asked, create builds through kind 1 with the holder and the profile fixed when
 * the factory was made.
 */
package app.profile.preview

import R.ServiceFactoryAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.HandlerFactoryHolder
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData

/** Builds the preview's view model (ServiceFactoryAction kind 1) for the profile it shows. */
class ProfilePreviewViewModelFactory(
    private val holder: HandlerFactoryHolder,
    private val data: ProfileData,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, and the built object is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ServiceFactoryAction(1, holder, data).invoke() as T
}
