package profile.editor

import app.profile.ProfileMoreBodyType
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

/** What the body type step shows: nothing while the body types load, then the profile's choice. */
internal sealed interface BodyTypeState

/** The body types are still loading; the choice stays hidden. */
internal object Loading : BodyTypeState

/**
 * The body types are loaded: [bodyTypes] are the options, [bodyTypeId] is the profile's choice,
 * null when none is set.
 */
internal data class Data(val bodyTypeId: Int?, val bodyTypes: List<ProfileMoreBodyType>) : BodyTypeState

/** Maps the edited profile to what its editor steps show. */
internal class ProfileState private constructor() {

    companion object {
        /** Called once the body types have loaded, so the step shows the profile's choice. */
        fun mapBodyType(profile: MyProfile, bodyTypes: List<ProfileMoreBodyType>): BodyTypeState =
            Data(profile.bodyTypeId, bodyTypes)
    }
}
