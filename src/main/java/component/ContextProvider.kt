package component

import android.content.Context
import com.evrevel.love.dating.meet.friends.App
import di.AppComponentImpl
import javax.inject.Provider

/**
 * Provides the context that the app's component is built on. attach builds the component on it and
 * hands the app its dependencies, before the app's own onCreate.
 */
class ContextProvider(private val context: Context) : Provider<Context> {

    override fun get(): Context = context

    fun attach(app: App) = AppComponentImpl(this).inject(app)
}
