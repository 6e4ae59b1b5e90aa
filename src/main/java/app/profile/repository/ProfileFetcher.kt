/*
 * Acts as a flow start action that emits every profile from one source, chosen by fetch mode. The
 * secondary constructor sets the profile, id, type and mode that invoke then passes to
 * fetchProfile.
 */
package app.profile.repository

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ProfileFetcher(
    private val repository: ProfileRepositoryImpl,
) : suspend (FlowCollector<MyProfile?>) -> Unit {
    /**
     * These defaults stay in place when only the primary constructor is used: local mode, empty id
     * and type 0.
     */
    private var profile: MyProfile? = null
    private var profileId = ""
    private var profileType = 0
    private var fetchMode = FetchMode.local

    /**
     * The fetcher as a flow's onStart action: it fetches in the mode whose ordinal mode is (0 is
     * local), for the profile id and type given.
     */
    constructor(profile: MyProfile?, repository: ProfileRepositoryImpl, profileId: String, profileType: Int, mode: Int) : this(repository) {
        this.profile = profile
        this.profileId = profileId
        this.profileType = profileType
        // Mode is an ordinal, so only 0 or 1 are valid here; any other value throws
        // IndexOutOfBoundsException.
        this.fetchMode = FetchMode.entries[mode]
    }

    /**
     * fetchProfile takes a collector of Any?, so the typed collector is cast to fit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<MyProfile?>) =
        fetchProfile(collector as FlowCollector<Any?>, fetchMode, profileId, profileType, profile)

    suspend fun fetchProfile(collector: FlowCollector<Any?>, fetchMode: FetchMode, profileId: String, profileType: Int, profile: MyProfile?) {
        // emitAll suspends until the chosen flow completes, forwarding each of its values.
        collector.emitAll(
            when (fetchMode) {
                FetchMode.local -> {
                    repository.localSource.observeProfile(profileType = profileType, profileId = profileId)
                }

                FetchMode.localAndRemote -> {
                    // If a profile was already supplied, it is emitted once and the repository is
                    // not queried.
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
    /**
     * Ordinal 0; observes only the local source.
     */
    local,
    localAndRemote
}
