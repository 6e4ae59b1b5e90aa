/*
 * Supplies a Retrofit builder preset with the OkHttp client and Moshi instance from two untyped
 * suppliers, which must yield those types or the casts throw; the base URL is set later by
 * RetrofitProvider.
 */
package network.retrofit

import app.chat.stream.SuspendCallAdapterFactory

import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import di.ComponentSupplier
import di.ProviderSupplier

class RetrofitBuilderProvider(
    private val moshi: ProviderSupplier,
    private val okHttpClient: ProviderSupplier,
) : ComponentSupplier {

    override fun get(): Retrofit.Builder {
        val moshiInstance = moshi.get() as Moshi
        val client = okHttpClient.get() as OkHttpClient
        // Retrofit tries converters in the order they are added, so String and primitive bodies go
        // to the scalars converter as raw text before Moshi sees them.
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(SuspendCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance))
    }
}
