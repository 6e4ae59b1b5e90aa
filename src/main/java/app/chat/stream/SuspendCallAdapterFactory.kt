package app.chat.stream

import callwrap.ErrorHandlingCall
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class SuspendCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Only Call<T> with exactly one type argument is handled. Returning null lets Retrofit try
        // the next factory.
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null
        if (returnType.actualTypeArguments.size != 1) return null

        // Skips this factory and wraps whichever adapter comes after it.
        val delegate =
            retrofit.nextCallAdapter(this, returnType, annotations)
                as CallAdapter<Any, Call<*>>

        // Every call is wrapped in ErrorHandlingCall before the delegate adapts it. (This was kind 8
        // of app.dispatch.DispatchHolder, a merged class that also holds ad SDK internals and
        // stays out of the build.)
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: Call<Any>): Any = delegate.adapt(ErrorHandlingCall(call))
        }
    }
}
