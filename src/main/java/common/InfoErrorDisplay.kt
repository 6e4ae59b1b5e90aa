package common

import animation.AnimatorConfig
import app.ui.widget.ErrorViewWrapper
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView

/** Shows a screen's errors on its error panel (see ErrorViewWrapper). */
fun InfoErrorDisplay(view: InfoErrorView): AnimatorConfig = ErrorViewWrapper(view, 15)
