package app.flow.error

import animation.AnimatorConfig
import app.ui.widget.ErrorViewWrapper
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView

/** A screen's errors shown on its error panel (ErrorViewWrapper's kind 15). */
@Suppress("FunctionName")
fun ErrorViewAnimatorConfig(view: InfoErrorView): AnimatorConfig = ErrorViewWrapper(view, 15)
