/*
 * Shows a message's error text with delete and resend buttons and passes each button tap to the
 * MessageErrorListener held in listener. The constructor inflates and binds the layout. The button
 * handlers are registered in onAttachedToWindow, not in the constructor.
 */
package com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.listeners.MessageErrorListener
import bindings.MenuBinding
import com.google.android.material.button.MaterialButton
import ui.setClickAction as clicksThrottle
import ui.layoutInflater

class MessageErrorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: MenuBinding

    /**
     * Can be set or replaced at any time, because the handlers read it on every tap; while it is
     * null, taps do nothing.
     */
    var listener: MessageErrorListener? = null

    init {
        layoutInflater().inflate(2131558569, this)
        // Binds the inflated views, failing on the first one that is missing.
        binding = run {
            // id always holds the view being looked up, so the exception below names the first one
            // that is missing.
            var id = 2131362004
            val deleteButton = ViewBindings.findChildViewById<MaterialButton>(this, id)
            if (deleteButton != null) {
                id = 2131362030
                val resendButton = ViewBindings.findChildViewById<MaterialButton>(this, id)
                if (resendButton != null) {
                    id = 2131362901
                    val errorText = ViewBindings.findChildViewById<TextView>(this, id)
                    if (errorText != null) {
                        return@run MenuBinding(this, deleteButton, resendButton, errorText, 3)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
    }

    fun setError(value: String?) {
        // A null value leaves the text view empty.
        binding.text.text = value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration runs on every attach, not once at construction.
        binding.firstView.clicksThrottle(true) {
            listener?.onDeleteMessageClicked()
        }
        binding.secondView.clicksThrottle(true) {
            listener?.onResendMessageClicked()
        }
    }
}
