/*
 * Builds a FlowUseCase flow of the current user's profile. Each value is mapped through
 * TransformFlow kind 0, with this use case as context. The upstream is either the repository's
 * observePage or a locally observed profile started by a ProfileFetcher. createFlow reads the
 * campaign and source id from the install info on every call, so each new flow uses the values
 * current at that moment.
 */
package flow.collect

import app.home.tasks.IndexedFlow
import app.photo2.PhotoUrlBuilder
import install.InstallInfo
import app.profile.domain.ProfileRepository
import app.profile.repository.ProfileFetcher
import app.profile.repository.ProfileRepositoryImpl
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class PhotoLoadUseCase(
    val request: InstallInfo,
    val photoLoader2: PhotoUrlBuilder,
    repository: ProfileRepositoryImpl,
) : FlowUseCase<Any, Any?>(), MyProfileProvider {

    val repository: ProfileRepository = repository

    /** The URLs of the profile's photos are built by the photo loader. */
    override val photoUrls get() = photoLoader2

    override fun createFlow(params: Any): Flow<Any?> {
        // Params that are not an EventsHolder throw ClassCastException here.
        val p = params as EventsHolder
        val campaign = request.getCampaignName() ?: ""
        val sourceId = request.getSourceId()
        // This cast cannot fail, because the field is only ever set from the ProfileRepositoryImpl
        // constructor argument.
        val repositoryImpl = repository as ProfileRepositoryImpl
        val flow = if (p.fromCache) {
            repositoryImpl.observePage(sourceId, campaign)
        } else {
            IndexedFlow(
                repositoryImpl.localSource.observeProfile(sourceId, campaign).onStart(
                    ProfileFetcher(
                        null,
                        repositoryImpl,
                        campaign,
                        sourceId,
                        0
                    )
                ),
                11
            )
        }
        return TransformFlow(0, flow, this)
    }
}
