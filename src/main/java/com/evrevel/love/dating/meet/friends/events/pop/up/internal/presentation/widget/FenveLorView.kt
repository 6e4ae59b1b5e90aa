package com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import appearance.Visibility
import com.bumptech.glide.Glide
import app.ui.binding.CardItemBinding
import entity.EventItemContent
import app.interactions.GiftEvent
import app.interactions.MediaEvent
import entity.MessageEvent
import app.interactions.TextEvent
import extensions.layoutInflater
import ui.setClickAction
import swipe.SwipeDirection
import app.gesture.SwipeGestureDetector
import swipe.SwipeGestureListener
import utils.dpToPx

/**
 * JvmOverloads provides the (Context, AttributeSet) constructor needed for inflation from XML.
 */
class FenveLorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = initialValue
) : CardView(context, attrs, defStyle), Visibility, SwipeGestureListener {

    private val binding = CardItemBinding.inflate(layoutInflater, this)

    private val gestureHelper: SwipeGestureDetector

    private var item: EventItemContent? = null

    private var swipeListener: (() -> Unit)? = null

    init {
        gestureHelper = SwipeGestureDetector(context, this)

        // Uses the system density, not the context's; at density 2.0 the radius is 24 px and the
        // elevation 4 px.
        val density = Resources.getSystem().displayMetrics.density
        radius = 12f * density
        cardElevation = 2f * density
        // Adds padding so the elevation shadow is not clipped.
        useCompatPadding = true
        setCardBackgroundColor(ContextCompat.getColor(context, 2131100603))
    }

    /**
     * Scales from 0 to full size; the overshoot briefly exceeds full size before settling, over
     * 500 ms.
     */
    override fun animateIn(delay: Int, speed: Int) {
        val scaleX = ObjectAnimator.ofFloat(binding.root, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.root, View.SCALE_Y, 0f, 1f)
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            duration = 500L
            playTogether(scaleX, scaleY)
        }.start()
    }

    /**
     * Drag state is not used by this view.
     */
    override fun onDragStateChanged(state: Int): Unit = Unit

    // Only a downward swipe is handled and reported to the swipe listener
    override fun onSwipeEvent(direction: SwipeDirection): Boolean =
        when (direction) {
            SwipeDirection.Down -> {
                swipeListener?.invoke()
                true
            }
            else -> false
        }

    /**
     * The detector sees every event, but its result is ignored, so super still handles clicks.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Must run before any click can fire, because the click actions dereference item with !!.
     */
    fun setItem(item: EventItemContent) {
        this.item = item
        Glide.with(binding.ivAvatar).load(item.user.photoUrl).into(binding.ivAvatar)
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvName.text = item.user.name
        binding.tvTitle.text = item.title
        setMessageIfNeeded(item)
    }

    /**
     * Reads item at click time, so one registration serves every later setItem call.
     */
    fun setOnCloseClickAction(onCloseClicked: (EventItemContent) -> Unit) {
        binding.btnClose.setClickAction(true) { onCloseClicked(item!!) }
    }

    fun setOnItemClickAction(onItemClicked: (EventItemContent) -> Unit) {
        binding.root.setClickAction(true) { onItemClicked(item!!) }
    }

    fun setOnSwipeListener(onSwiped: () -> Unit) {
        swipeListener = onSwiped
    }

    private fun setMessageIfNeeded(item: EventItemContent) {
        // Non-message events hide the message line.
        if (item !is MessageEvent) {
            binding.tvMessage.isVisible = false
        } else {
            val messageText: String?
            @DrawableRes val messageIcon: Int?
            when (item) {
                is TextEvent -> {
                    messageText = item.message.text
                    messageIcon = null
                }
                is MediaEvent -> {
                    messageText = context.getString(2132017667)
                    messageIcon = 2131231170
                }
                is GiftEvent -> {
                    messageText = context.getString(2132017424)
                    messageIcon = 2131231172
                }
            }
            val drawable: Drawable? = if (messageIcon != null) {
                ContextCompat.getDrawable(context, messageIcon)?.apply {
                    // setCompoundDrawables draws nothing without bounds; the icon is a 12 dp
                    // square.
                    setBounds(0, 0, 12.dpToPx, 12.dpToPx)
                }
            } else {
                null
            }
            binding.tvMessage.apply {
                text = messageText
                setCompoundDrawables(drawable, null, null, null)
                // Padding only when an icon exists, so plain text starts flush.
                compoundDrawablePadding = if (drawable != null) 8.dpToPx else 0
                isVisible = true
            }
        }

    }

    private companion object {
        const val initialValue = 0
    }
}
