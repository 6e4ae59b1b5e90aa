/*
 * Shows a compact horizontal row with a chat partner's avatar, an online badge and a "name, age"
 * label. The constructor inflates and binds the layout, then fixes gravity, orientation and
 * padding in code. setInterlocutor fills the views and stores the profile, and the avatar click
 * listener later passes that profile to its callback.
 */
package com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.image.dpToPx
import bindings.MenuBinding
import chat.model2.InterlocutorProfile
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import ui.setClickAction as clicksThrottle
import ui.layoutInflater

class MinimizedProfileView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: MenuBinding
    /**
     * Last profile given to setInterlocutor. It stays null until that call and can only be written
     * from inside this class.
     */
    var interlocutor: InterlocutorProfile? = null
        private set

    init {
        layoutInflater().inflate(2131558570, this)
        // Binds the inflated views, failing on the first one that is missing.
        binding = run {
            // id follows each lookup, so the exception names the first view that is missing.
            var id = 2131362309
            val avatar = ViewBindings.findChildViewById<ShapeableImageView>(this, id)
            if (avatar != null) {
                id = 2131362323
                val badge = ViewBindings.findChildViewById<ImageView>(this, id)
                if (badge != null) {
                    id = 2131362897
                    val titleText = ViewBindings.findChildViewById<TextView>(this, id)
                    if (titleText != null) {
                        return@run MenuBinding(this, avatar, badge, titleText, 4)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // These are set after super has applied the XML attributes, so they override any gravity
        // or orientation given there.
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // Keeps the current left padding and sets 8 dp at the top and bottom and 16 dp on the
        // right.
        setPadding(paddingLeft, dpToPx(8), dpToPx(16), dpToPx(8))
    }

    /**
     * The label is built by string concatenation rather than from a resource, so the lint warning
     * is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun setInterlocutor(profile: InterlocutorProfile) {
        interlocutor = profile
        Glide.with(binding.firstView).load(profile.avatar).into(binding.firstView as ImageView)
        // For example, the name N with age 25 shows as "N, 25".
        binding.text.text = "${profile.name}, ${profile.age}"
        // Online status appears only as the selected state of secondView.
        binding.secondView.isSelected = profile.online
    }

    fun setProfileImageClickListener(listener: (InterlocutorProfile) -> Unit) {
        binding.firstView.clicksThrottle(true) {
            // The stored profile is read when tapped, and taps are dropped until setInterlocutor
            // has been called.
            interlocutor?.let { listener(it) }
        }
    }
}
