package com.evrevel.love.dating.meet.friends.photos.selection.internal.presentation.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of the photo preview layout; the layout's views sit inside it.
 */
class PhotosPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
