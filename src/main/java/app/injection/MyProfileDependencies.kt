package app.injection

import app.events.EventListener
import router.parcel.Router

/** What the my-profile preview takes from the app's component (AppComponentImpl gives it). */
interface MyProfileDependencies {
    fun router(): Router
    fun eventListener(): EventListener
}
