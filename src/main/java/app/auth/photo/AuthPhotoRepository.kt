package app.auth.photo

import app.auth.AuthRemoteSource
import app.photo2.PhotoUrlBuilder

/**
 * The profiles from the server with the builder of their photos' addresses, as the component's
 * factory (kind 1) builds them. No caller reads them through it yet.
 */
class AuthPhotoRepository(
    val photoUrlBuilder: PhotoUrlBuilder,
    val remoteSource: AuthRemoteSource,
)
