package profiledata

import app.auth.AuthRemoteSource
import app.photo2.PhotoUrlBuilder

/**
 * The profile-data use case as FlowMapper kind 3 reads it: the loader of a profile by public id
 * (whose photos and details the own profile's page shows) and the builder of photo URLs.
 */
interface ProfileDataProvider {
    val profileLoader: AuthRemoteSource
    val photoUrls: PhotoUrlBuilder
}
