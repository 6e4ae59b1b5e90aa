package app.ui.binding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.sign.up.internal.presentation.widget.PasswordComplexityView
import com.google.android.material.textfield.TextInputEditText

/** Binding of the sign-up password screen: the password field and its complexity bar. */
class PasswordComplexityBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val etPassword: TextInputEditText,
    @JvmField val progressBar: PasswordComplexityView,
) : ViewBinding {
    override fun getRoot(): View = root
}
