/*
 * Draws one event as a rounded card. setItem fills the avatar, icon, name and subtitle, and shows
 * a message badge only for interaction events. The close, item and swipe setters store callbacks;
 * the click callbacks receive the item held at click time. Touches go to a swipe detector, which
 * reports back through onSwipe. As snackbar content, the card scales itself in and leaves sliding
 * out to its container.
 */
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
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.ContentViewCallback
import app.ui.binding.CardItemBinding
import app.interactions.AdsRewardEvent
import app.interactions.GiftEvent
import app.interactions.MediaEvent
import app.interactions.InteractionEvent
import app.interactions.TextEvent
import ui.layoutInflater
import ui.setClickAction
import app.gesture.SwipeDirection
import app.gesture.SwipeGestureDetector
import app.gesture.SwipeListener
import util.dpToPx

class FenveLorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = initialValue
) : CardView(context, attrs, defStyle), ContentViewCallback, SwipeListener {

    private val binding = CardItemBinding.inflate(layoutInflater, this)

    private val gestureHelper: SwipeGestureDetector

    /**
     * Only setItem sets it. Both click actions read it with !!, so setItem must run before either
     * action can fire.
     */
    var item: AdsRewardEvent? = null
        private set

    private var swipeListener: (() -> Unit)? = null

    init {
        gestureHelper = SwipeGestureDetector(context, this)

        // Uses the system density, not this context's. At density 3 the radius is 36px and the
        // elevation 6px.
        val density = Resources.getSystem().displayMetrics.density
        radius = 12f * density
        cardElevation = 2f * density
        useCompatPadding = true
        setCardBackgroundColor(ContextCompat.getColor(context, 2131100603))
    }

    /**
     * Ignores delay and speed: both axes grow from 0 to 1 together over 500 ms, and the overshoot
     * lets the scale pass 1 briefly before settling.
     */
    override fun animateContentIn(delay: Int, speed: Int) {
        val scaleX = ObjectAnimator.ofFloat(binding.root, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.root, View.SCALE_Y, 0f, 1f)
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            duration = 500L
            playTogether(scaleX, scaleY)
        }.start()
    }

    /** The bar's own slide carries the content out, so the content adds no animation of its own. */
    override fun animateContentOut(delay: Int, duration: Int) = Unit

    fun onDragStateChanged(state: Int): Unit = Unit

    // Only a downward swipe is handled and reported to the swipe listener
    override fun onSwipe(direction: SwipeDirection): Boolean =
        when (direction) {
            SwipeDirection.Down -> {
                swipeListener?.invoke()
                true
            }
            else -> false
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the detector first, but its result is dropped, so CardView's own
        // handling, clicks included, decides the return value.
        gestureHelper.detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    fun setItem(item: AdsRewardEvent) {
        this.item = item
        Glide.with(binding.avatar).load(item.user.photoUrl).into(binding.avatar)
        (binding.icon as ImageView).setImageResource(item.iconRes)
        binding.title.text = item.user.name
        binding.subtitle.setText(item.titleRes)
        setMessageIfNeeded(item)
    }

    fun setOnCloseClickAction(onCloseClicked: (AdsRewardEvent) -> Unit) {
        // item is read at click time, so the click passes whatever setItem stored last.
        binding.actionButton.setClickAction(true) { onCloseClicked(item!!) }
    }

    fun setOnItemClickAction(onItemClicked: (AdsRewardEvent) -> Unit) {
        binding.root.setClickAction(true) { onItemClicked(item!!) }
    }

    fun setOnSwipeListener(onSwiped: () -> Unit) {
        swipeListener = onSwiped
    }

    /**
     * Both branches set the badge's visibility, so a repeated setItem hides or replaces an earlier
     * badge.
     */
    private fun setMessageIfNeeded(item: AdsRewardEvent) {
        if (item !is InteractionEvent) {
            binding.badge.isVisible = false
        } else {
            // There is no else branch and both vals must be assigned, so these three cases must
            // cover every InteractionEvent subtype for the code to compile.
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
                    // setCompoundDrawables draws with the drawable's own bounds, which start
                    // empty, so without these bounds the icon would not show.
                    setBounds(0, 0, 12.dpToPx(), 12.dpToPx())
                }
            } else {
                null
            }
            binding.badge.apply {
                text = messageText
                setCompoundDrawables(drawable, null, null, null)
                // A TextEvent badge has no icon and gets 0 padding; media and gift badges get 8dp
                // between icon and text.
                compoundDrawablePadding = if (drawable != null) 8.dpToPx() else 0
                isVisible = true
            }
        }

    }

    private companion object {
        /**
         * Default defStyle handed to CardView when the caller gives none.
         */
        const val initialValue = 0
    }
}
