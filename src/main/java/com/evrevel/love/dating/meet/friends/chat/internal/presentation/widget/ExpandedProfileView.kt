/*
 * Shows a chat partner's profile card: the avatar loaded with Glide, the name, an online badge, a
 * photo-count subtitle and a favourite toggle. The constructor inflates the layout and binds its
 * child views into binding once. setInterlocutor then fills those views from an
 * InterlocutorProfile and keeps that profile in interlocutor. The avatar click listener reads the
 * stored profile when tapped, so it does nothing until setInterlocutor has run.
 */
package com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.image.dpToPx
import chat.model2.InterlocutorProfile
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import ui.binding2.ShimmerBinding
import ui.setClickAction as clicksThrottle
import ui.layoutInflater

class ExpandedProfileView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ShimmerBinding
    /**
     * Last profile given to setInterlocutor. It is null before the first call and can only be
     * written from inside this class.
     */
    var interlocutor: InterlocutorProfile? = null
        private set

    init {
        layoutInflater().inflate(2131558568, this)
        // Binds the inflated views, failing on the first one that is missing.
        binding = run {
            // id is updated before each lookup, so when a lookup fails the exception below reports
            // exactly that view.
            var id = 2131362009
            val btnFavourite = ViewBindings.findChildViewById<ImageButton>(this, id)
            if (btnFavourite != null) {
                id = 2131362019
                // This view must be present for binding to succeed, but it is not passed to
                // ShimmerBinding.
                if (ViewBindings.findChildViewById<MaterialButton>(this, id) != null) {
                    id = 2131362309
                    val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(this, id)
                    if (ivAvatar != null) {
                        id = 2131362323
                        val badge = ViewBindings.findChildViewById<ImageView>(this, id)
                        if (badge != null) {
                            id = 2131362918
                            val titleText = ViewBindings.findChildViewById<TextView>(this, id)
                            if (titleText != null) {
                                id = 2131362927
                                val subtitleText = ViewBindings.findChildViewById<TextView>(this, id)
                                if (subtitleText != null) {
                                    return@run ShimmerBinding(this, btnFavourite, ivAvatar, badge, titleText, subtitleText)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the failing id into
            // its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // Converts 16 dp to pixels once and applies that value to all four sides.
        dpToPx(16).let { setPadding(it, it, it, it) }
    }

    fun setFavouriteClickListener(listener: () -> Unit) {
        binding.closeButton.clicksThrottle(true) {
            listener()
        }
    }

    fun setInterlocutor(profile: InterlocutorProfile) {
        interlocutor = profile
        // Glide ties the request to the avatar view and loads profile.avatar into it.
        Glide.with(binding.avatar).load(profile.avatar).into(binding.avatar as ImageView)
        (binding.titleText as TextView).text = profile.name
        // Online status appears only as the badge's selected state.
        binding.badge.isSelected = profile.online
        (binding.subtitleText as TextView).text = context.getString(2132017669, profile.photos.size)
        // The favourite flag sets the selected state of closeButton, which is the same view that
        // setFavouriteClickListener wires up.
        binding.closeButton.isSelected = profile.favourite
    }

    fun setProfileImageClickListener(listener: (InterlocutorProfile) -> Unit) {
        binding.avatar.clicksThrottle(true) {
            // The profile is read at tap time, so a later setInterlocutor changes what the
            // callback gets, and taps before any profile is set are ignored.
            interlocutor?.let { listener(it) }
        }
    }
}
