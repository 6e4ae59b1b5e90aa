/*
 * Builds the Retrofit instance from the preset builder by setting the configured default API URL
 * as its base URL.
 */
package network.retrofit

import app.config.AppConfig
import app.config.ServerAddress

import retrofit2.Retrofit

import di.ComponentSupplier
import di.ProviderSupplier

class RetrofitProvider(
    private val appConfig: ProviderSupplier,
    private val builder: ProviderSupplier,
) : ComponentSupplier {

    override fun get(): Retrofit {
        val config = appConfig.get() as AppConfig
        val retrofitBuilder = builder.get() as Retrofit.Builder
        // baseUrl throws for a malformed URL or one whose path does not end in a slash.
        return retrofitBuilder.baseUrl(config.defaultApiUrl).build()
    }
}
