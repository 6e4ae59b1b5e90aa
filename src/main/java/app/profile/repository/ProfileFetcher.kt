package app.profile.repository

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ProfileFetcher(
    private val repository: ProfileRepositoryImpl,
) {
    /**
     * Suspends until the chosen flow completes, forwarding every value into collector.
     */
    suspend fun fetchProfile(collector: FlowCollector<Any?>, fetchMode: FetchMode, profileId: String, profileType: Int, profile: MyProfile?) {
        collector.emitAll(
            when (fetchMode) {
                // Local mode ignores the profile argument and always observes the stored profile.
                FetchMode.local -> {
                    repository.localSource.observeProfile(profileType = profileType, profileId = profileId)
                }

                FetchMode.localAndRemote -> {
                    // A known profile is emitted once instead of observing the repository page.
                    if (profile == null) {
                        repository.observePage(profileType = profileType, profileId = profileId)
                    } else {
                        flowOf(profile)
                    }
                }
            }
        )
    }
}

/** Source the profile is read from. */
enum class FetchMode {
    local,
    localAndRemote
}
