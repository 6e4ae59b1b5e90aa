package terms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox

/** Binding of the terms screen: two check boxes and the accept button. */
class CheckBoxBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnAccept: MaterialButton,
    @JvmField val cbFirst: MaterialCheckBox,
    @JvmField val cbSecond: MaterialCheckBox,
) : ViewBinding {
    override fun getRoot(): View = root
}
