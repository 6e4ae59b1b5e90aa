/*
 * Settings screen that wires five option rows and the toolbar back button to click handlers, and
 * resolves its view model lazily. The view model's factory producer returns the lateinit
 * viewModelFactory built in onAttach from the app component, so onAttach must run before viewModel
 * is first read. The view model store owner is the fragment itself, and creation extras come from
 * ViewModelExtrasProducer. Each row gets a SettingsClickListener with its own index, which picks
 * the branch that listener runs.
 */
package app.settings2

import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.audience.ClickHandler
import app.flow.BaseStatusBarFragment
import app.injection.CreatorsModule
import app.notifications5.TabIndicatorUtils
import app.profile.flow.ViewModelStoreOwnerProvider
import androidx.lifecycle.ViewModelStoreOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileSettingsBinding
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import di.AppComponent
import initializer.InitializerFactory
import R.ViewUtils
import di.LazyFactory

internal class MyProfileSettingsFragment : BaseStatusBarFragment(R.layout.fragment_my_profile_settings) {

    private val viewModelLazy: ViewModelLazy<SettingsViewModel>

    override val viewModel: SettingsViewModel get() = viewModelLazy.value
    /**
     * Set in onAttach, so reading viewModel before attachment throws because this lateinit is
     * still unset.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        val factoryProducer = { viewModelFactory }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE mode adds no synchronization, and the owner is resolved once, on first use.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ownerProducer, 4))
        val viewModelClass = SettingsViewModel::class
        val storeProducer = { owner.value.viewModelStore }
        val extrasProducer = ViewModelExtrasProducer(owner)
        // Nothing is created here: the view model is built on the first read of viewModel, which
        // is when the producers are called.
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    private val viewBinding: FragmentMyProfileSettingsBinding by viewBinding(FragmentMyProfileSettingsBinding::bind)

    companion object Companion : TabIndicatorUtils()

    // region UI Interaction

    override fun onViewCreatedHook() {
        val binding = viewBinding
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 18))
        val btnHelpCenter: SettingsOptionView = binding.btnHelpCenter
        // Indices 0 to 4 select the branch in SettingsClickListener, and any index above 3 falls
        // to the account branch.
        ViewUtils.setClickAction(btnHelpCenter, true, SettingsClickListener(this, 0))
        val btnTalviVia: SettingsOptionView = binding.btnTalviVia
        ViewUtils.setClickAction(btnTalviVia, true, SettingsClickListener(this, 1))
        val btnPrivacyPolicy: SettingsOptionView = binding.btnPrivacyPolicy
        ViewUtils.setClickAction(btnPrivacyPolicy, true, SettingsClickListener(this, 2))
        val btnTermsOfService: SettingsOptionView = binding.btnTermsOfService
        ViewUtils.setClickAction(btnTermsOfService, true, SettingsClickListener(this, 3))
        val btnAccount: SettingsOptionView = binding.btnAccount
        ViewUtils.setClickAction(btnAccount, true, SettingsClickListener(this, 4))
    }

    // endregion

    // region Framework Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        viewModelFactory = CreatorsModule(InitializerFactory(25), component as AppComponent).createCreators()
    }

    // endregion
}
