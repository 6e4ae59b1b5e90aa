package com.evrevel.love.dating.meet.friends.image.loader.api

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import bitmap.DownsampleStrategies
import cache.DiskCacheStrategies
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.TransitionOptions
import crossfade.ImageOptions
import media.glide.DownsamplerOptions
import di.AppComponent
import di.AppComponent2
import format.ImageDecodeFormat
import app.imageloader.ImageLoaderConfig
import loader.ImageLoaderComponent
import request.ImageRequestOptions
import billing.Checks
import support.ImageModule
import transition.DrawableTransitionFactory
import di.LazyFactory

class AppGlide : ImageModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Only errors are logged.
        builder.setLogLevel(Log.ERROR)
        val crossFadeFactory = ImageOptions()
        // Drawables fade in over 300 ms by default.
        crossFadeFactory.duration = 300
        crossFadeFactory.crossFade = true
        val factory: TransitionOptions<*, Drawable> = DrawableTransitionFactory()
        factory.transition(crossFadeFactory)
        builder.setDefaultTransitionOptions(Drawable::class.java, factory)
        // Preferring RGB_565 takes 2 bytes per pixel instead of 4, so a 1000x1000 image needs
        // about 2 MB rather than 4 MB.
        val options = ImageRequestOptions()
            .diskCacheStrategy(DiskCacheStrategies.DEFAULT_STRATEGY)
            .set(
                DownsampleStrategies.DECODE_FORMAT,
                ImageDecodeFormat.PREFER_RGB_565
            )
            .set(
                DownsamplerOptions.DECODE_FORMAT,
                ImageDecodeFormat.PREFER_RGB_565
            )
            .placeholder(2131230993)
            .lock()
        // The factory hands back the same options object for every request.
        builder.setDefaultRequestOptions { options }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Each cast throws ClassCastException if the component or config is of another type.
        val config = ((LazyFactory.componentOf(context) as AppComponent) as AppComponent2).configProvider.get() as ImageLoaderConfig
        Checks.check(config)
        registry.l(ImageLoaderComponent(config.client))
    }
}
