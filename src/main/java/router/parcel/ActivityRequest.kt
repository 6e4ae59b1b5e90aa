package router.parcel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.FragmentCreator
import app.navigation2.Screen

/**
 * An activity screen: the creator makes the Intent, started with options.
 */
open class ActivityRequest(
    val creator: FragmentCreator<Context, Intent>,
    val options: Bundle? = null,
) : Screen {
    override val screenKey: String get() = creator.javaClass.name
}
