package app.di4

import app.registration.RegistrationApi
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Kind 16 keeps the first value the provider gives and answers it on every get; kind 17 makes the
 * registration API from the provider's Retrofit; kind 20 gives the flow tag the feature's module
 * (initializer.InitializerFactory) provides.
 */
class ProviderFactory(private val provider: Provider<Any>, private val kind: Int) : Provider<Any> {

    @Volatile
    private var instance: Any? = null

    override fun get(): Any = when (kind) {
        16 -> instance ?: synchronized(this) { instance ?: provider.get().also { instance = it } }
        17 -> (provider.get() as Retrofit).create(RegistrationApi::class.java)
        20 -> provider.get() as FlowTag
        else -> throw IllegalArgumentException("No provider of kind $kind")
    }
}
