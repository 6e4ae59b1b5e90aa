package app

import android.content.Context
import com.evrevel.love.dating.meet.friends.App

/** Looks up the app's component from any context: the one the application object holds. */
object AppFactory {

    operator fun get(context: Context): Any = (context.applicationContext as App).component
}
