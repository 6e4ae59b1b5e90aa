/*
 * Shows a dialog that offers one coin package: a photo, plus an add button whose label is the
 * credits title, a coin icon and the package's purchase type. onAttach fetches a factory holder
 * from the app component. The view model is built lazily through DependencyProvider kind 0, which
 * wraps that holder and the package type, so the holder must be set before the view model is first
 * read. The photo id and package type come from fragment arguments through kinds 1 and 2. Button
 * taps go to ClickHandler.
 */
package addcredits

import addcredits.databinding.FragmentAddCreditsDialogBinding
import com.evrevel.love.dating.meet.friends.addcredits.R
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.config.PackageType
import app.flow.BaseBindingDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import di.LazyFactory
import di.AppComponent
import factories.FactoryHolderG
import injection.ComponentProvider
import ui.setClickAction

class AddCreditsDialogFragment :
    BaseBindingDialogFragment<FragmentAddCreditsDialogBinding, AddCreditsViewModel>() {

    /**
     * Set in onAttach; DependencyProvider kind 0 reads it when the view model is first created,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: FactoryHolderG

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.fragment_add_credits_dialog
    }

    override val viewModel: AddCreditsViewModel by viewModels(
        factoryProducer = DependencyProvider(this, 0) as () -> ViewModelProvider.Factory
    )

    private val viewBinding by viewBinding(FragmentAddCreditsDialogBinding::bind)

    override fun onViewBound() {
        with(viewBinding) {
            // Kind 0 runs the purchase flow for the selected package; kind 1 opens another screen.
            btnAdd.setClickAction(true, ClickHandler(this@AddCreditsDialogFragment, 0))
            btnOther.setClickAction(true, ClickHandler(this@AddCreditsDialogFragment, 1))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = LazyFactory.findComponent(this, AppComponent::class.java)
        viewModelFactory = ComponentProvider.create(appComponent).provideLinear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext()).load(photoId).into(binding.image)
        val plus = requireContext().getString(R.string.add_credits_title)
        // The three spaces leave room for the icon; for a title of length 5 the span covers
        // indices 6 to 7, the middle space.
        var result = SpannableString("$plus   ${packageType.purchaseType}")
        val frctContext = requireContext()
        // A missing coin drawable fails here with IllegalStateException instead of leaving the
        // label without an icon.
        val coinImage = androidx.core.content.ContextCompat.getDrawable(frctContext, R.drawable.ic_coin)
            ?: throw IllegalStateException("Required value was null.")
        // ImageSpan draws at the drawable's bounds, so without this the icon would have empty
        // bounds.
        coinImage.setBounds(0, 0, coinImage.intrinsicWidth, coinImage.intrinsicHeight)
        val imageSpan = ImageSpan(coinImage, ImageSpan.ALIGN_BOTTOM)
        val bindLine = plus.length + 1
        val startIndex = plus.length + 2
        result.setSpan(imageSpan, bindLine, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.btnAdd.run { text = result }
    }

    companion object{

    }

    /**
     * Read from the "photo_id" argument on first access; a missing argument throws.
     */
    private val photoId: String by lazy(DependencyProvider(this, 1) as () -> String)


    /**
     * Parsed from the "package_type" argument on first access; the view model factory also reads
     * it.
     */
    val packageType: PackageType by lazy(DependencyProvider(this, 2) as () -> PackageType)
}
