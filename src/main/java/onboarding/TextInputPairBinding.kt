package onboarding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** Binding of a screen with one text field, two buttons and a progress overlay. */
class TextInputPairBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnContinue: MaterialButton,
    @JvmField val btnSecondary: MaterialButton,
    @JvmField val etInput: TextInputEditText,
    @JvmField val progressLayout: FrameLayoutBinding,
) : ViewBinding {
    override fun getRoot(): View = root
}
