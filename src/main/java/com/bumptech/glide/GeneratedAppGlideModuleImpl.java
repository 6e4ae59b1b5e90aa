package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrevel.love.dating.meet.friends.image.loader.api.AppGlide;

import java.util.Collections;
import java.util.Set;

/**
 * The class by whose name Glide finds the app's Glide module (Glide.getAnnotationGeneratedGlideModules
 * loads it by reflection with a Context), as Glide's annotation processor would write it: it hands
 * Glide's calls to AppGlide.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlide appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppGlide();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
