package router.core

/** The app's one router, under the name that the profile editor casts to. */
typealias AppRouter = router.parcel.Router
