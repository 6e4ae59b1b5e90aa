/*
 * Shows the terms consent screen, with two checkboxes whose state lives in TermsViewModel flows.
 * onAttach builds componentProvider before the view exists, and the view model is created lazily
 * through the fragment's own store. Listeners write the checkboxes into the flows, and collectors
 * write the flows back. The continue button is enabled only while both are true.
 */
package app.terms.screen

import R.LifecycleFlowCollector
import ui.showBannerAd
import ui.linkifyUrls
import app.audience.FragmentProvider
import androidx.lifecycle.ViewModelProvider
import ui.setClickAction
import app.terms.di.ComponentProvider
import app.terms.di.TermsInteractor
import di.AppComponent
import app.injection.ServiceFactory
import app.notifications.ServiceProviderFactory
import app.core.DependencyContainer
import app.flow.BaseStatusBarFragment
import di.LazyFactory
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.inject.ComponentFactory
import com.evrevel.love.dating.meet.friends.terms.of.use.R
import com.evrevel.love.dating.meet.friends.terms.of.use.databinding.FragmentTermsOfUseBinding
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class TermsOfUseFragment : BaseStatusBarFragment(R.layout.fragment_terms_of_use) {

    lateinit var componentProvider: ComponentProvider
    /**
     * Resolves to the fragment itself, and the same Lazy feeds both the store and the creation
     * extras, so both come from one owner.
     */
    private val lazyOwner: Lazy<ViewModelStoreOwner> = lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { this })
    /**
     * Created on first access rather than at construction, with its factory produced by
     * FragmentProvider at that moment.
     */
    override val viewModel: TermsViewModel by ViewModelLazy(
        viewModelClass = TermsViewModel::class,
        storeProducer = { lazyOwner.value.viewModelStore },
        factoryProducer = { FragmentProvider(this, 14).invoke() as ViewModelProvider.Factory },
        extrasProducer = ViewModelCreationExtras(lazyOwner)
    )
    private val viewBinding: FragmentTermsOfUseBinding by FragmentBinder.create(this,
        FragmentTermsOfUseBinding::bind,
        DefaultBindingFactory
    )

    companion object {
        /** The terms screen for the session started at placement, kept in its arguments. */
        fun newInstance(placement: String) = TermsOfUseFragment().apply {
            // Arguments are restored when the fragment is recreated, so the placement outlives the
            // instance.
            arguments = bundleOf("placement" to placement)
        }
    }

    override fun onViewCreatedHook() {
        // A StateFlow ignores a value equal to its current one, and a checkbox set to its current
        // state does not fire its listener, so the collector echo cannot loop.
        viewBinding.checkboxEula.setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsAccepted.update { isChecked }
        }
        viewBinding.checkboxContent.setOnCheckedChangeListener { _, isChecked ->
            viewModel.privacyAccepted.update { isChecked }
        }
        viewBinding.checkboxEula.text =
            HtmlCompat.fromHtml(getString(R.string.terms_and_eula_consent), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // LinkClickAction kinds 0 and 1 cast the tapped argument to String and pass it to
        // openLink.
        viewBinding.checkboxEula.linkifyUrls(LinkClickAction(this, 0))
        viewBinding.checkboxContent.text =
            HtmlCompat.fromHtml(getString(R.string.terms_and_contenct_consent), HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding.checkboxContent.linkifyUrls(LinkClickAction(this, 1))
        // Kind 2 takes LinkClickAction's default branch: it records acceptance, may show an
        // interstitial and closes the app flow.
        viewBinding.btnContinue.setClickAction(true, LinkClickAction(this, 2))
    }

    override fun trackScreenView() {
        showBannerAd(8)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // useCaseFactory is built on top of storageFactory instead of directly on the app
        // component.
        val appComponent = LazyFactory.findComponent(this, AppComponent::class.java)
        val routerFactory = ServiceFactory(appComponent, 15)
        val analyticsFactory = ServiceFactory(appComponent, 13)
        val contextFactory = ServiceFactory(appComponent, 14)
        val adsFactory = ServiceFactory(appComponent, 12)
        val storageFactory = ServiceFactory(appComponent, 16)
        val useCaseFactory = ServiceProviderFactory(storageFactory, 12)
        val container = DependencyContainer(routerFactory, analyticsFactory, contextFactory, adsFactory, useCaseFactory)
        val interactor = ComponentFactory.create(TermsInteractor(container))
        // componentProvider is lateinit, so reading it before onAttach throws.
        componentProvider = ComponentProvider(interactor.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = viewBinding

        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.termsAccepted.asStateFlow()) {
            viewBinding.checkboxEula.isChecked = it
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.privacyAccepted.asStateFlow()) {
            viewBinding.checkboxContent.isChecked = it
        }
        // combine emits once both flows have a value and again on each change. Since both start
        // true, the button begins enabled.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            combine(viewModel.termsAccepted, viewModel.privacyAccepted) { terms, privacy -> terms && privacy }
        ) {
            viewBinding.btnContinue.isEnabled = it
        }
    }

}
