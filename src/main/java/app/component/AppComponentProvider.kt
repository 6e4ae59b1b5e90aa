package app.component

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The app component's banner manager (index 29), for screens that show the banner. */
class AppComponentProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any = (component as AppComponentImpl).adsBannerManager()
}
