package fenvelor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

/** The bar that carries the events pop-up's card (FenveLorView) over the screen below it. */
class FenveLorSnackbar(
    context: Context,
    parent: ViewGroup,
    content: View,
    // Named in full: inside the bar, the short name would be its deprecated nested interface.
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<FenveLorSnackbar>(context, parent, content, contentViewCallback)
