package com.evrevel.love.dating.meet.friends.sign.up.databinding

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.sign.up.R

/** Binding of the sign-up gender step (layout fragment_sign_up_gender): its two choices. */
class FragmentSignUpGenderBinding(
    @JvmField val root: RadioGroup,
    @JvmField val radioSignUpMan: RadioButton,
    @JvmField val radioSignUpWoman: RadioButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentSignUpGenderBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentSignUpGenderBinding(view as RadioGroup, find(R.id.radioSignUpMan), find(R.id.radioSignUpWoman))
        }
    }
}
