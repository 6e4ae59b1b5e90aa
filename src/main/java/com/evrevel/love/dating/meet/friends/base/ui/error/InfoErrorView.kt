/*
 * Full-area info panel that inflates its layout into itself, starts hidden, centres its content on
 * a gray background, and takes clicks so that taps do not fall through to views beneath. showInfo
 * fills the icon, message and button text but leaves visibility alone, so the caller must show it.
 */
package com.evrevel.love.dating.meet.friends.base.ui.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.databinding.LayoutInfoErrorBinding
import util.dpToPx
import R.ViewUtils

class InfoErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: LayoutInfoErrorBinding

    init {
        ViewUtils.getLayoutInflater(this).inflate(R.layout.layout_info_error, this)
        binding = LayoutInfoErrorBinding.bind(this)
        visibility = GONE
        // Being clickable and focusable, the panel absorbs touches meant for whatever lies under
        // it.
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setPadding(16.dpToPx(), 32.dpToPx(), 16.dpToPx(), 32.dpToPx())
        setBackgroundResource(R.color.background_gray)
    }

    /**
     * Both arguments are string resource ids, passed to setText.
     */
    fun showInfo(messageRes: Int, actionRes: Int) {
        with(binding) {
            ivIcon.setImageResource(R.drawable.ic_error_info)
            tvMessage.setText(messageRes)
            btnAction.setText(actionRes)
        }
    }

    fun setOnActionClickListener(listener: (View) -> Unit) {
        ViewUtils.setClickAction(binding.btnAction, true, listener)
    }
}
