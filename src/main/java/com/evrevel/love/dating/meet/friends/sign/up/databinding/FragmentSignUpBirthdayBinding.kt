package com.evrevel.love.dating.meet.friends.sign.up.databinding

import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.sign.up.R

/** Binding of the sign-up birthday step (layout fragment_sign_up_birthday): its date picker. */
class FragmentSignUpBirthdayBinding(
    @JvmField val root: FrameLayout,
    @JvmField val datePicker: DatePicker,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentSignUpBirthdayBinding {
            val datePicker = ViewBindings.findChildViewById<DatePicker>(view, R.id.datePicker)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.datePicker))
            return FragmentSignUpBirthdayBinding(view as FrameLayout, datePicker)
        }
    }
}
