package app.passwordrecovery

import account.AccountLoader
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.AppComponent
import di.AppComponentImpl
import repository.AccountApi
import repository.AccountRepository

/**
 * The password recovery screen's graph: it builds the screen's view model from the app component
 * (router, events, context and the server's Retrofit) and hands the fragment its factory.
 */
class DaggerPasswordRecoveryComponent private constructor(private val component: AppComponent) {

    fun inject(fragment: PasswordRecoveryFragment) {
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val impl = component as AppComponentImpl
                return PasswordRecoveryViewModel(
                    impl.router(),
                    impl.eventListener(),
                    impl.context,
                    AccountLoader(AccountRepository(impl.retrofit().create(AccountApi::class.java))),
                ) as T
            }
        }
    }

    class Factory {
        fun create(component: AppComponent): DaggerPasswordRecoveryComponent = DaggerPasswordRecoveryComponent(component)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
