/*
 * Runs the splash screen: an error view whose action relaunches start-up, a SplashViewModel from
 * ViewModelLazy, and observers on two view-model flows. onAttach builds the SplashComponent from
 * the app component's providers on each attach. The view model comes from one shared store owner,
 * and SplashOwnerExtras supplies its creation extras from that owner. onViewCreated sends events
 * to SplashEventCollector and unit signals to ApplyLanguageAndRestart, which restarts loading and
 * recreates the activity.
 */
package app.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.audience.DependencyProvider
import app.audience.FragmentBindingFactory
import app.audience.FragmentFactoryProvider
import app.audience.FragmentProvider2
import app.audience.ViewModelStoreOwnerProvider
import app.audience.ViewModelStoreProvider
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.component.AppComponentProvider
import di.LazyFactory
import di.AppComponent
import app.flow.BaseStatusBarFragment
import app.lifecycle.FlowObserver
import app.lifecycle.applyWindowFlags
import app.scope.ScopedProvider
import app.splash.data.RepositoryModule
import app.splash.di.ComponentProvider
import app.splash.di.SplashComponent
import app.splash.di.SplashViewModelProvider
import app.start.SplashModule
import animation.AnimatorConfig
import app.ui.widget.ErrorViewWrapper
import infoerror.InfoErrorBinding
import kotlinx.coroutines.flow.asSharedFlow

class SplashFragment : BaseStatusBarFragment(2131558522) {

    override fun onViewCreatedHook() {
        // viewModel is looked up when the click happens, not when the listener is set, and
        // launchStartup gets true on every retry.
        viewBinding.vgError.setOnActionClickListener { this.viewModel.launchStartup(true) }
    }

    /**
     * Resolved on every read through requireContext, so reading it while the fragment is not
     * attached throws IllegalStateException.
     */
    override val backgroundColor: Int
        get() = ContextCompat.getColor(requireContext(), 2131100600)

    /**
     * Uses the same vgError view that onViewCreatedHook gives the retry listener.
     */
    override fun createAnimatorConfig(): AnimatorConfig = ErrorViewWrapper(this.viewBinding.vgError, 15)

    /**
     * NONE skips locking, so this lazy must only be read from one thread. ViewModelStoreProvider
     * and SplashOwnerExtras share it, so both get the same owner.
     */
    private val storeOwnerProvider = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider2(this, 9), 15))

    /**
     * ViewModelLazy creates SplashViewModel on the first value read from the store, factory and
     * extras lambdas, and returns the cached instance afterwards.
     */
    private val viewModelLazy = ViewModelLazy(SplashViewModel::class,
        ViewModelStoreProvider(storeOwnerProvider, 13),
        FragmentFactoryProvider(this, 12),
        SplashOwnerExtras(storeOwnerProvider))

    private val viewBinding: InfoErrorBinding by FragmentBinder.create(this, FragmentBindingFactory(1, 13), DefaultBindingFactory)

    /**
     * A getter, not a stored field: the first read creates the view model and later reads return
     * the same one.
     */
    override val viewModel: SplashViewModel get() = viewModelLazy.value

    override fun createViewBinding(): ViewBinding = viewBinding

    override fun applyWindowInsets() {
        applyWindowFlags(this, 8)
    }

    /**
     * Assigned only in onAttach. A read before that throws UninitializedPropertyAccessException.
     */
    lateinit var component: SplashComponent

    /**
     * Each attach builds a new SplashComponent, so a reattached fragment does not reuse the
     * previous one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the splash component from providers taken out of the app component.
        val appComponent = LazyFactory.findComponent(this, AppComponent::class.java)
        // RepositoryModule, DependencyProvider and SplashModule take these providers by position, so
        // reordering arguments changes which dependency each slot gets.
        val provider6 = ComponentProvider(appComponent, 6)
        val provider1 = ComponentProvider(appComponent, 1)
        val provider4 = ComponentProvider(appComponent, 4)
        val provider10 = ComponentProvider(appComponent, 10)
        val provider3 = ComponentProvider(appComponent, 3)
        val provider2 = ComponentProvider(appComponent, 2)
        val provider8 = ComponentProvider(appComponent, 8)
        val provider11 = ComponentProvider(appComponent, 11)
        val provider0 = ComponentProvider(appComponent, 0)
        // Some providers are shared across modules. provider0 goes to RepositoryModule,
        // firstCombinedProvider and SplashModule, and provider1 goes to RepositoryModule,
        // secondCombinedProvider and SplashModule.
        val repositoryModule = RepositoryModule(provider4, provider10, provider1, provider3, provider2, provider8, provider11, provider0, 0)
        val provider7 = ComponentProvider(appComponent, 7)
        val provider9 = ComponentProvider(appComponent, 9)
        val provider5 = ComponentProvider(appComponent, 5)
        val appComponentProvider = AppComponentProvider(appComponent, 29)
        val firstCombinedProvider = DependencyProvider(provider5, appComponentProvider, provider0, 7)
        val secondCombinedProvider = DependencyProvider(provider10, provider1, provider7, 8)
        val splashModule = SplashModule(provider6, provider1, repositoryModule, provider7, provider9, provider0, firstCombinedProvider, secondCombinedProvider)
        // Only the wrapper's delegate is kept, and the cast passes only while that delegate is a
        // SplashViewModelProvider.
        val scopedProvider = ScopedProvider.of(SplashViewModelProvider(splashModule))
        this.component = SplashComponent(scopedProvider.delegate as SplashViewModelProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.viewBinding
        // super runs first, so the base class's view setup finishes before the observers are
        // registered.
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so each new view registers them again. Events are
        // handed to SplashEventCollector.
        FlowObserver(viewLifecycleOwner, this.viewModel.events.asSharedFlow(), SplashEventCollector(this))
        // SplashUnitEmitter waits for a subscriber before it emits, so the signal is sent only
        // once this observer collects unit.
        FlowObserver(viewLifecycleOwner, this.viewModel.unit.asSharedFlow(), ApplyLanguageAndRestart(this))
    }

    companion object
}
