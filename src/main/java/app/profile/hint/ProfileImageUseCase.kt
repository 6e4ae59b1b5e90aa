package app.profile.hint

import app.image.ImageSource
import app.photo2.PhotoUrlBuilder

/**
 * The builder of photo addresses and the image source, as the component's factory (kind 14)
 * builds them. No caller reads them through it yet.
 */
class ProfileImageUseCase(
    val photoUrlBuilder: PhotoUrlBuilder,
    val imageSource: ImageSource,
)
