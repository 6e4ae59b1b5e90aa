/*
 * Configures Glide for the whole app: default transition, caching, decoding and placeholder for
 * every request, and the network loader behind image URLs. applyOptions sets up the builder before
 * Glide is created, and registerComponents then swaps the loader for GlideUrl to InputStream so
 * images are fetched through the OkHttp client that the app's ImageLoaderConfig provides.
 */
package com.evrevel.love.dating.meet.friends.image.loader.api

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.resource.bitmap.Downsampler as DownsampleStrategies
import com.bumptech.glide.load.engine.DiskCacheStrategy as DiskCacheStrategies
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder as ImageOptions
import com.bumptech.glide.load.resource.gif.GifOptions as DownsamplerOptions
import di.AppComponent
import di.AppComponent2
import com.bumptech.glide.load.DecodeFormat as ImageDecodeFormat
import app.imageloader.ImageLoaderConfig
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.util.Preconditions as Checks
import com.bumptech.glide.module.AppGlideModule as ImageModule
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as DrawableTransitionFactory
import di.LazyFactory

class AppGlide : ImageModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Only error-level Glide messages reach the log.
        builder.setLogLevel(Log.ERROR)
        val crossFadeFactory = ImageOptions()
        crossFadeFactory.setCrossFadeEnabled(true)
        // Every Drawable load cross-fades from its placeholder to the loaded image by default,
        // unless a request sets its own transition.
        val factory: TransitionOptions<*, Drawable> = DrawableTransitionFactory()
        factory.transition(crossFadeFactory.build())
        builder.setDefaultTransitionOptions(Drawable::class.java, factory)
        // Both bitmap and GIF decoding prefer RGB_565, two bytes per pixel instead of four; lock
        // makes these shared defaults immutable so a request cannot change them for others.
        val options = ImageRequestOptions()
            .diskCacheStrategy(DiskCacheStrategies.AUTOMATIC)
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
        // The supplier hands back the same locked options on every call.
        builder.setDefaultRequestOptions { options }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Reads the client config from the app component; the cast chain throws if the component
        // does not implement both interfaces or the provider returns something else.
        val config = ((LazyFactory.componentOf(context) as AppComponent) as AppComponent2).configProvider.get() as ImageLoaderConfig
        Checks.checkNotNull(config)
        // Pictures are fetched through the app's own HTTP client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(config.client))
    }
}
