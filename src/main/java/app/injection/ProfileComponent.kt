package app.injection

import android.content.Context
import app.inject.ComponentFactory
import app.step.StepModule
import com.evrevel.love.dating.meet.friends.App
import di.AppComponentImpl

/** The profile editor's graph, made from the app component. */
interface ProfileComponent {

    companion object {
        fun create(context: Context): ProfileComponent =
            ProfileComponentImpl((context.applicationContext as App).component)
    }
}

/** Holds the editor's dependencies, built once from the app component's members. */
class ProfileComponentImpl(component: AppComponentImpl) : ProfileComponent {

    val dependencies: ComponentFactory<Factory> = ComponentFactory(Factory(StepModule(component)))
}
