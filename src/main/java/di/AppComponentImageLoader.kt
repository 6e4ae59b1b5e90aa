package di

import app.image.ProfileImageLoader
import javax.inject.Provider

/** The profile image loader, made on each get from the component's context (AppComponentImpl). */
val AppComponent.imageLoaderProvider: Provider<ProfileImageLoader>
    get() = Provider { ProfileImageLoader((this as AppComponentImpl).context) }
