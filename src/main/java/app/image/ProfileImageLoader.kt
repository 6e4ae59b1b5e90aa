package app.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The screens' loader of profile pictures: Glide as the app configures it (AppGlide), bound to the
 * application so a screen's loader outlives none of its views.
 */
class ProfileImageLoader(context: Context) {
    val requests: RequestManager = Glide.with(context.applicationContext)
}
