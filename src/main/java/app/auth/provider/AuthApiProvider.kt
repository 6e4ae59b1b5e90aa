package app.auth.provider

import com.google.firebase.auth.FirebaseAuth

/** Firebase's sign-in service; it needs nothing, so one instance of this provider serves all. */
class AuthApiProvider : dagger.internal.Provider<Any> {

    override fun get(): Any = FirebaseAuth.getInstance()

    companion object {
        @JvmField
        val INSTANCE = AuthApiProvider()
    }
}
