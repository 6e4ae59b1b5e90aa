package com.evrevel.love.dating.meet.friends.image

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Glide as the started app has it: the app's Glide module is found and applied. */
@RunWith(RobolectricTestRunner::class)
class AppGlideTest {

    @Test
    fun picturesAreFetchedThroughTheAppsHttpClient() {
        val activity = AppLaunch.launch()
        val loaders = Glide.get(activity).registry.getModelLoaders(GlideUrl("http://localhost/photo.png"))
        assertTrue(loaders.first() is OkHttpUrlLoader)
    }
}
