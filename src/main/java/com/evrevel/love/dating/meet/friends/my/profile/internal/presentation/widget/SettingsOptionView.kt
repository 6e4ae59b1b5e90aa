/*
 * A settings row that inflates MenuBinding into itself and exposes text, value and icon properties
 * whose setters push straight into the child views. init assigns the binding first, because the
 * setters it calls afterwards all use it. It then sets the padding and reads the initial text,
 * icon and arrow visibility from the XML attributes.
 */
package com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import util.dpToPx
import menu.MenuBinding
import res.StyleableAttributes
import ui.layoutInflater

class SettingsOptionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: MenuBinding

    var text: String? = null
        set(value) {
            field = value
            binding.menuItemText.text = value
        }

    /**
     * A null or empty value hides the value view with GONE, so it takes up no space in the row.
     */
    var value: String? = null
        set(value) {
            field = value
            binding.menuItemValue.apply {
                text = value
                visibility = if (value.isNullOrEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }
            }
        }

    /**
     * This setter changes only the drawable. The icon view's visibility is decided once in init,
     * so setting an icon later does not show a view that init hid.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.menuItemIcon.setImageDrawable(value)
        }

    init {
        binding = MenuBinding.inflate(layoutInflater, this)

        // Arguments are left, top, right and bottom: 16 dp at the sides and 20 dp above and below.
        updatePadding(
            16.dpToPx(),
            20.dpToPx(),
            16.dpToPx(),
            20.dpToPx()
        )

        // attribute indices: 0 icon, 1 text, 2 arrow visibility
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.ad___SettingsOptionView,
            0,
            0
        ).apply {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                this@SettingsOptionView.text = getString(1)
                this@SettingsOptionView.icon = getDrawable(0)
                binding.menuItemIcon.visibility = if (this@SettingsOptionView.icon != null) {
                    VISIBLE
                } else {
                    GONE
                }
                // When the attribute is absent, the arrow defaults to visible.
                binding.menuItemNextArrow.visibility = if (getBoolean(2, true)) {
                    VISIBLE
                } else {
                    GONE
                }
            } finally {
                recycle()
            }
        }
    }
}
