package app.tracker

import app.config.ServerAddress
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class TrackerApiFactory(private val config: SdkConfig) {

    fun getApi(): TrackerApi =
        if (config.backendType == 3) apiHolder else {
            val retrofit =
                if ("null" == "https://trk.${getBackendDomain()}") null else Retrofit.Builder().baseUrl(ServerAddress.of("https://trk.${getBackendDomain()}"))
                    .client(httpClient).addConverterFactory(
                        MoshiConverterFactory.create()
                    ).build()

            retrofit!!.create(TrackerApi::class.java)
        }

    private val httpClient by lazy {
        OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
            // BODY logs headers and full request and response bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }).build()
    }

    fun getBackendDomain(): String =
        when (config.backendType) {
            1 -> config.prodDomain
            2, 3 -> "backend.example"
            else -> throw NoWhenBranchMatchedException()
        }

    private val apiHolder by lazy { NoOpTrackerApi() }
}
