/*
 * Inflates a layout holding one ProgressBar and shows an inverted value on it: setProgress(value)
 * displays 100 minus value. On API 24 and higher the new value goes through
 * ViewUtils.animateProgress; on older versions the bar's progress is set directly.
 */
package com.evrevel.love.dating.meet.friends.sign.up.internal.presentation.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import databinding.HeaderBinding
import R.ViewUtils

class PasswordComplexityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: HeaderBinding

    init {
        ViewUtils.getLayoutInflater(this).inflate(R.layout.layout_password_complexity, this)
        // Fails straight away, naming the resource, if the inflated layout lacks the expected
        // ProgressBar.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, 2131362666)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131362666)
            )
        // binding.child is the ProgressBar found above, and setProgress casts it back.
        binding = HeaderBinding(this, progressBar, 6)
    }

    fun setProgress(value: Int) {
        // Example: a value of 30 shows 70. The range of value is not checked here.
        val valueInt = 100 - value
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ViewUtils.animateProgress(binding.child as ProgressBar, valueInt, 350L)
        } else {
            (binding.child as ProgressBar).progress = valueInt
        }
    }
}
