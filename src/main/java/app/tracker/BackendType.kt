package app.tracker

/** The backend types a tracker config's backendType takes (see ConfigType). */
object BackendType {
    const val prod = 1
    const val dev = 2
    const val none = 3
}
