package app.imageloader

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * What the image loader takes from the network setup: pictures are fetched through the app's own
 * HTTP client (its cookies and headers), beside the Retrofit built on it.
 */
class ImageLoaderConfig(
    val retrofit: Retrofit,
    val client: OkHttpClient,
)
