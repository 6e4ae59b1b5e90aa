package fenvelor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/** The bar that carries the events pop-up's card (FenveLorView) over the screen below it. */
class FenveLorSnackbar(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<FenveLorSnackbar>(context, parent, content, contentViewCallback)
