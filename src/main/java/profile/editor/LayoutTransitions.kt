package profile.editor

import android.transition.AutoTransition
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/** The fading transition for [requestLayoutTransition]. */
internal const val FADE = 1

/**
 * Animates [target]'s next layout change inside this group: it fades in or out with [FADE], any
 * other value moves and fades it as the platform's default transition does.
 */
internal fun ViewGroup.requestLayoutTransition(target: View, transition: Int) {
    val animation = if (transition == FADE) Fade() else AutoTransition()
    TransitionManager.beginDelayedTransition(this, animation.addTarget(target))
}
