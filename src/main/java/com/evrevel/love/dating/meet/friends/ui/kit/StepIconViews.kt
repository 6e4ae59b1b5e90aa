package com.evrevel.love.dating.meet.friends.ui.kit

import android.view.View
import bindings.MenuBinding

// The step icon's binding is kind 5 of the merged widget binding (see ImageOverlayView): its
// icon, its point and the ring around the current step.

internal val MenuBinding.ivIcon: View get() = firstView

internal val MenuBinding.vPoint: View get() = secondView

internal val MenuBinding.vBorder: View get() = text
