/*
 * A dialog fragment that reports a failed purchase. onAttach builds a factory that knows only
 * ErrorPurchaseViewModel, backed by a provider from the purchase component. The view model is then
 * created lazily from that factory on first read. Once the view is bound, the action button gets
 * its click handler.
 */
package app.purchase.error

import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.component.PurchaseComponent
import di.AppComponent
import app.factory.CreatorFactory
import app.flow.BaseBindingDialogFragment
import di.LazyFactory
import app.myprofile.quickaction.ClickHandler
import R.ViewUtils
import com.evrevel.love.dating.meet.friends.addcredits.databinding.FragmentErrorPurchaseBinding
import java.util.Collections

class ErrorPurchaseFragment : BaseBindingDialogFragment<FragmentErrorPurchaseBinding, ErrorPurchaseViewModel>() {

    /**
     * The binding is produced through FragmentBinder from the generated bind function rather than
     * being inflated here.
     */
    private val viewBinding by FragmentBinder.create(
        this,
        FragmentErrorPurchaseBinding::bind,
        DefaultBindingFactory
    )

    private val fragmentProvider: () -> ViewModelStoreOwner = { this }
    /**
     * Resolves to this fragment on first use without locking, so the view model store is the
     * dialog's own.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
        fragmentProvider()
    }

    /**
     * The first read needs viewModelFactory, which is set only in onAttach.
     */
    override val viewModel: ErrorPurchaseViewModel by ViewModelLazy(
        ErrorPurchaseViewModel::class,
        { ownerLazy.value.viewModelStore },
        { viewModelFactory },
        DefaultCreationExtras(ownerLazy)
    )

    override val layoutId: Int get() =
        2131558481

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewBound() {
        // Wires the action button's click to a ClickHandler bound to this fragment.
        ViewUtils.setClickAction(
            viewBinding.btnAction,
            true,
            ClickHandler(this, 12)::invoke
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A single-entry map is used, so this factory has a provider for ErrorPurchaseViewModel
        // alone. The purchase component is built again on every attach.
        this.viewModelFactory = CreatorFactory(
            Collections.singletonMap(
                ErrorPurchaseViewModel::class.java,
                PurchaseComponent.create(LazyFactory.findComponent(this, AppComponent::class.java)).errorPurchaseViewModelProvider
            )
        )
    }

    companion object
}
