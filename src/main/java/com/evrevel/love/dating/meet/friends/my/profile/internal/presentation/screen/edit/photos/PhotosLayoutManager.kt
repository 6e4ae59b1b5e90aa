/*
 * A GridLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips those animations.
 */
package com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.edit.photos

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class PhotosLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
